/*
 * Thin wrapper over android.util.Log; only the one-argument error call fills in a default tag.
 */
package com.norbelia.total.utils

import android.util.Log

/**
 * Log wrapper of the library.
 */
object LL {
    private const val TAG = "AnGuo"

    /**
     * Falls back to the library-wide TAG when the caller gives no tag.
     */
    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String, tr: Throwable) {
        Log.e(tag, msg, tr)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
