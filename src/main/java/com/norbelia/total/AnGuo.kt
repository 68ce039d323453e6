package com.norbelia.total

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.bean.PermissionBean
import com.norbelia.total.bottomsheet.AGPermissionBottomSheetDialog
import com.norbelia.total.tracker.AppTracker
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.LL
import com.tencent.mmkv.MMKV
import kotlin.concurrent.thread

/**
 * Entry point of the library: start-up, privacy consent and the splash.
 */
object AnGuo {

    /** MMKV key of the privacy consent. */
    const val KEY_AGREE_PRIVACY = "anguo_agree_privacy_policy"

    /**
     * Takes the kept network parameters, then fetches them anew in the background; the ad SDKs start once they are
     * in and privacy is agreed. The app has initialised MMKV and Toaster before.
     */
    fun init(app: Application) {
        AGBase.mContext = app
        AppTracker.init(app)
        AnGuoParams.load()
        thread(name = "AnGuoParams") {
            try {
                if (AnGuoParams.fetch(app)) Handler(Looper.getMainLooper()).post { AnGuoAds.init(app) }
            } catch (e: Exception) {
                LL.e("AnGuo", "network params failed", e)
            }
        }
    }

    fun isAgreePrivacyPolicy(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_AGREE_PRIVACY, false)

    /**
     * Asks for privacy consent once (agreeing is kept and starts the ad SDKs; declining still goes on), then opens
     * the platform's splash screen when a splash ad can be shown, else [mainActivity]; finishes [activity].
     */
    fun startSplash(activity: Activity, mainActivity: Class<*>) {
        if (isAgreePrivacyPolicy()) return openNext(activity, mainActivity)
        AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_title)
            .setMessage(R.string.privacy_message)
            .setCancelable(false)
            .setPositiveButton(R.string.privacy_agree) { _, _ ->
                MMKV.defaultMMKV().encode(KEY_AGREE_PRIVACY, true)
                AnGuoAds.init(activity.applicationContext)
                openNext(activity, mainActivity)
            }
            .setNegativeButton(R.string.privacy_decline) { _, _ -> openNext(activity, mainActivity) }
            .show()
    }

    private fun openNext(activity: Activity, mainActivity: Class<*>) {
        val intent = if (isAgreePrivacyPolicy() && !AGVipUtils.isVip() && AnGuoAds.canUseAd() && AdIds.openId.isNotEmpty()) {
            Intent(activity, AnGuoAds.splashActivity())
                .putExtra("post_id", AdIds.openId)
                .putExtra("main_activity", mainActivity)
                .putExtra("main_activity_name", mainActivity.name)
        } else {
            Intent(activity, mainActivity)
        }
        activity.startActivity(intent)
        activity.finish()
    }

    /** Shows the permission sheet for the permissions the ad SDKs may use that are not granted yet; none missing: nothing. */
    fun requestADPermission(activity: FragmentActivity) {
        val missing = listOf(
            PermissionBean(Manifest.permission.READ_PHONE_STATE, activity.getString(R.string.ag_permission_phone_name),
                activity.getString(R.string.ag_permission_phone_desc), R.drawable.ag_ic_permission_phone, false),
            PermissionBean(Manifest.permission.ACCESS_COARSE_LOCATION, activity.getString(R.string.ag_permission_location_name),
                activity.getString(R.string.ag_permission_location_desc), R.drawable.ag_ic_permission_location, false),
        ).filter { activity.checkSelfPermission(it.permission) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return
        AGPermissionBottomSheetDialog(activity.getString(R.string.ag_ad_permission_title), activity.getString(R.string.ag_ad_permission_desc), missing) {}
            .show(activity.supportFragmentManager, "AGPermissionBottomSheetDialog")
    }
}
