/*
 * Single-field data class that carries one Boolean, isFavorite, as its value.
 */
package com.norbelia.linux.cmd.bean

data class IsFavorited(val isFavorite: Boolean)
