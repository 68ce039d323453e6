/*
 * Sets the hosting window's status bar to a given colour each time the composable is successfully
 * composed. When the view's context is not an `Activity`, it does nothing.
 */
package com.norbelia.linux.cmd.ui.component

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

/** Paints the hosting activity's status bar in [color]. */
@Suppress("DEPRECATION")
@Composable
fun StatusBarColor(color: Color) {
    val view = LocalView.current
    // `SideEffect` runs after the composition is applied, so the window is changed outside
    // composition and again after each recomposition.
    SideEffect { (view.context as? Activity)?.window?.statusBarColor = color.toArgb() }
}
