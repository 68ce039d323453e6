package com.norbelia.linux.cmd.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norbelia.linux.cmd.theme.ColorTheme

/** Background and surface of the dark colours. */
val DarkBackground = Color(0xFF121212)

/** Material 2 theme in [theme]'s primary colour, dark or light as [darkTheme] (by default the system's). */
@Composable
fun AppTheme(theme: ColorTheme, darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) {
        darkColors(primary = theme.primary, background = DarkBackground, surface = DarkBackground)
    } else {
        lightColors(primary = theme.primary)
    }
    MaterialTheme(colors = colors, content = content)
}
