package com.norbelia.total.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.activity.AGShareGetVipActivity
import com.norbelia.total.viewmodel.AGViewModel
import stubs.billing.Billing

/**
 * Pages the settings and menus open.
 */
object AGSettingPageUtils {
    /** Buys VIP through the store's billing and shows its answer. */
    fun openVip(activity: Activity) {
        Billing.purchase(activity, "vip_permanent") { _, message -> Toaster.show(message) }
    }

    /** A dialog with the app's name and version. */
    fun openAbout(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(AppUtils.getAppName(activity))
            .setMessage(activity.getString(R.string.about_version, AppUtils.getVersionName(activity)))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun isInstalled(context: Context, packageName: String): Boolean =
        runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess

    /** This app's page in the device's app store. */
    fun market(activity: Activity) = view(activity, "market://details?id=${activity.packageName}")

    /** This app's page in Huawei's AppGallery. */
    fun openByHuaWei(activity: Activity) = view(activity, "appmarket://details?id=${activity.packageName}")

    /** The other app [packageName]: its launch intent, else its market page. */
    fun openOrDownPackageName(activity: Activity, packageName: String, viewModel: AGViewModel) =
        MoreFunctionPageUtils.openOrMarket(activity, packageName)

    /** A mail to send, with [subject] and [content] filled in; [hint], [type] and [needLogin] are not used by mail. */
    fun feedBack(activity: Activity, title: String, subject: String, hint: String, content: String, type: String, needLogin: Boolean) {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, content)
        activity.startActivity(Intent.createChooser(mail, title))
    }

    /** The "collect likes for lifetime VIP" screen. */
    fun gift(activity: Activity) = activity.startActivity(Intent(activity, AGShareGetVipActivity::class.java))

    /** Opens [uri] (a store page); without an app for it, says so. */
    internal fun view(activity: Activity, uri: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            Toaster.show(R.string.no_app_store)
        }
    }
}
