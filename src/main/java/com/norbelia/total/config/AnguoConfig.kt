package com.norbelia.total.config

import android.content.Context
import com.norbelia.total.AGBase

/**
 * Build configuration of the library.
 */
object AnguoConfig {
    /** A debug build opens every VIP feature; false for the app as shipped. */
    fun isDebug(context: Context): Boolean = AGBase.mDebug
}
