package com.norbelia.linux.cmd.bean

/**
 * One command category, as the category endpoints list them.
 */
data class Category(val category: String)
