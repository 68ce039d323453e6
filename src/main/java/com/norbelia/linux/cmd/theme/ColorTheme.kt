package com.norbelia.linux.cmd.theme

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.norbelia.linux.cmd.R

/** The colour themes of the theme picker. The ordinal is stored: never reorder or insert entries, only append. */
enum class ColorTheme(val primary: Color, @StringRes val nameRes: Int) {
    BLUE(Color(0xFF2196F3), R.string.theme_blue),
    GREEN(Color(0xFF4CAF50), R.string.theme_green),
    RED(Color(0xFFF44336), R.string.theme_red),
    PURPLE(Color(0xFF9C27B0), R.string.theme_purple),
    ORANGE(Color(0xFFFF9800), R.string.theme_orange),
    TEAL(Color(0xFF009688), R.string.theme_teal),
    PINK(Color(0xFFE91E63), R.string.theme_pink),
    INDIGO(Color(0xFF3F51B5), R.string.theme_indigo),
    BROWN(Color(0xFF795548), R.string.theme_brown),
    GREY(Color(0xFF607D8B), R.string.theme_grey),
}
