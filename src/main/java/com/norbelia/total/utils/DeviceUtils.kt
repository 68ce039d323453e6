package com.norbelia.total.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Device identifiers and maker.
 */
object DeviceUtils {
    fun getRawAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** The OAID needs the MSA SDK, which is not in this build: none. */
    fun getRawOAID(context: Context): String = ""

    fun getUniqueDeviceId(context: Context): String = getRawAndroidId(context)

    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)
}
