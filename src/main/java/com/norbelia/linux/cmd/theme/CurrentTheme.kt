package com.norbelia.linux.cmd.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norbelia.linux.cmd.utils.PreferenceUtils

/** Preference key under which the theme picker stores the chosen theme's ordinal. */
const val CHANGE_THEME_ORDINAL = "CHANGE_THEME_ORDINAL"

/** The stored theme, or the first one when none (or an unknown ordinal) is stored. */
fun savedTheme(): ColorTheme =
    ColorTheme.entries.getOrElse(PreferenceUtils.getInt(CHANGE_THEME_ORDINAL)) { ColorTheme.entries[0] }

/** The app's theme; assigning it recolours every screen drawn with AppTheme or AGThemeCompose at once. */
val currentTheme: MutableState<ColorTheme> = mutableStateOf(savedTheme())

/** Light Material colours of the current theme (reading it in composition follows its changes). */
val themeColors: Colors get() = lightColors(primary = currentTheme.value.primary)
