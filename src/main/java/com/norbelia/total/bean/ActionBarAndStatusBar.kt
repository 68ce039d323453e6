package com.norbelia.total.bean

/**
 * How a screen lays out its bars: the status bar only, or full screen.
 */
enum class ActionBarAndStatusBar {
    JustStatusBar,
    FullScreen
}
