/*
 * Bundles a ColorTheme with an integer colorName; equality compares both fields.
 */
package com.norbelia.linux.cmd.bean

import com.norbelia.linux.cmd.theme.ColorTheme

data class ThemeModel(
    val colorTheme: ColorTheme,
    val colorName: Int)
