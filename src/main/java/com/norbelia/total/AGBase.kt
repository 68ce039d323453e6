package com.norbelia.total

import android.content.Context

/**
 * State shared by the library: the application context (set by AnGuo.init) and the debug switch.
 */
object AGBase {
    lateinit var mContext: Context

    /** The library's debug switch (ad SDK logging, AnguoConfig.isDebug): off in the app as shipped. */
    const val mDebug = false
}
