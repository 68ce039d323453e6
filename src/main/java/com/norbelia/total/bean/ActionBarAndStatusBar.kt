package com.norbelia.total.bean

/**
 * How a screen lays out its bars: the status bar only, an action bar for main screens, or full screen.
 */
enum class ActionBarAndStatusBar {
    JustStatusBar,
    ActionMainBar,
    FullScreen
}
