package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.norbelia.linux.cmd.theme.ColorTheme
import com.norbelia.linux.cmd.theme.currentTheme
import com.norbelia.linux.cmd.ui.component.StatusBarColor
import com.norbelia.linux.cmd.ui.theme.AppTheme
import com.norbelia.linux.cmd.ui.theme.DarkBackground

/**
 * The screens' Material 2 theme: [colorTheme] (null: the current theme), dark when [darkTheme] or the system is dark;
 * with [tintStatusBar] the status bar takes the primary (dark: background) colour.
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
    AppTheme(theme, dark) {
        if (tintStatusBar) StatusBarColor(if (dark) DarkBackground else theme.primary)
        content()
    }
}
