package com.norbelia.linux.cmd.bean

import a9.a_2 as ColorTheme

/**
 * As a data class, equality and hashCode compare both fields together.
 */
data class ThemeModel(
    val colorTheme: ColorTheme,
    val colorName: Int)
