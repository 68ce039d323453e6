package com.norbelia.total.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.hjq.toast.Toaster
import com.norbelia.total.R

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
        try {
            activity.startActivity(
                activity.packageManager.getLaunchIntentForPackage(packageName)
                    ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: ActivityNotFoundException) {
            Toaster.show(R.string.no_app_store)
        }
    }
}
