/*
 * Reads the app's display label and version name from the package manager.
 */
package com.norbelia.total.utils

import android.content.Context

/**
 * The app's name and version.
 */
object AppUtils {
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * An empty string when the package declares no version name.
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
