/*
 * Reads per-channel values by key from the application's manifest meta-data.
 */
package com.norbelia.total.utils

import android.content.pm.PackageManager
import com.norbelia.total.AGBase

/**
 * Per-channel settings: the application's meta-data.
 */
object AGChannelParamsUtils {
    /**
     * Null when the app has no meta-data bundle or no such key; non-string values come back
     * through toString.
     */
    fun getParams(key: String): String? = AGBase.mContext.let {
        it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
    }
}
