/*
 * Screen size comes from the context's display metrics; the dp/px conversions use the system
 * density instead.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.res.Resources

/**
 * Screen sizes in pixels and dp conversions.
 */
object ScreenUtil {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Adding 0.5 and truncating rounds positive values to nearest: 100 px at density 2.75 gives
     * 36.36 + 0.5, so 36.
     */
    fun px2dp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
