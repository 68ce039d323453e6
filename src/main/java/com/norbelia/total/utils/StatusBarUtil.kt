/*
 * Reads the platform's status_bar_height dimension, in pixels.
 */
package com.norbelia.total.utils

import android.content.Context

/**
 * The status bar's height.
 */
object StatusBarUtil {
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Zero when the platform defines no such resource.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
