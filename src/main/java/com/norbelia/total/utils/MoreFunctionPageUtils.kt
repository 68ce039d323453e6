package com.norbelia.total.utils

import android.app.Activity

/**
 * Opens the maker's other apps from the "more features" screen.
 */
object MoreFunctionPageUtils {

    const val WEATHER_PACKAGE = "com.system.android.weather"
    const val CURRENCY_PACKAGE = "com.norbelia.calculator"

    fun openWeather(activity: Activity) = openOrMarket(activity, WEATHER_PACKAGE)

    fun openCurrency(activity: Activity) = openOrMarket(activity, CURRENCY_PACKAGE)

    /** Starts the app's launch intent, or its market page when it is not installed. */
    fun openOrMarket(activity: Activity, packageName: String) {
        val launch = activity.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) activity.startActivity(launch)
        else AGSettingPageUtils.view(activity, "market://details?id=$packageName")
    }
}
