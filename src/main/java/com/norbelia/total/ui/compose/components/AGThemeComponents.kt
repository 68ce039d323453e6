package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.norbelia.linux.cmd.theme.ColorTheme
import com.norbelia.linux.cmd.theme.currentTheme
import com.norbelia.linux.cmd.ui.theme.AppTheme

/**
 * The screens' Material 2 theme: [colorTheme] (null: the current theme), dark when [darkTheme] or the system is dark.
 * [tintStatusBar] is part of the call form only: every caller leaves the status bar as it is.
 */
@Composable
fun AGThemeCompose(
    colorTheme: ColorTheme? = null,
    darkTheme: Boolean = false,
    tintStatusBar: Boolean = false,
    content: @Composable () -> Unit,
) {
    val theme = colorTheme ?: currentTheme.value
    val dark = darkTheme || isSystemInDarkTheme()
    AppTheme(theme, dark, content)
}
