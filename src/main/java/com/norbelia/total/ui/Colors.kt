/*
 * Shared Compose colours: an accent blue, plus opaque greys and white named by their hex values.
 */
package com.norbelia.total.ui

import androidx.compose.ui.graphics.Color

/** The library's main colour. */
val AG_COLOR_MAIN = Color(0xFF3F7BF5)
val COLOR_333333 = Color(0xFF333333)
val COLOR_444444 = Color(0xFF444444)
val COLOR_666666 = Color(0xFF666666)
val COLOR_999999 = Color(0xFF999999)
val COLOR_WHITE = Color(0xFFFFFFFF)
