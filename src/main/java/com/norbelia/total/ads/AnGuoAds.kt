package com.norbelia.total.ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.AGBase
import com.norbelia.total.AnGuo
import com.norbelia.total.bean.enuma.AdConfigMod
import com.norbelia.total.pangolin.PangolinAds
import com.norbelia.total.utils.AGVipUtils

/**
 * The ads of the configured platform: hands each call on to PangolinAds or AdmobUtils.
 */
object AnGuoAds {
    /** Until this time (elapsedRealtime) no insert or banner ad is shown: a watched "no ads" video. */
    private var adFreeUntil = 0L

    /** Starts the platform's SDK, once privacy is agreed. */
    fun init(context: Context) {
        if (!AnGuo.isAgreePrivacyPolicy()) return
        when (AdIds.mod()) {
            AdConfigMod.Pangolin -> PangolinAds.initPangolinId(context, AGBase.mDebug)
            AdConfigMod.Admob -> AdmobUtils.init(context)
            null -> Unit
        }
    }

    fun canUse(): Boolean = when (AdIds.mod()) {
        AdConfigMod.Pangolin -> PangolinAds.canUse()
        AdConfigMod.Admob -> AdmobUtils.canUse()
        null -> false
    }

    /** An ad can be offered: the platform's ids are configured and ads are not restricted. */
    fun canUseAd(): Boolean = canUse() && !PlatformAdsUtils.isAdRestricted()

    fun splashActivity(): Class<out Activity> =
        if (AdIds.mod() == AdConfigMod.Admob) AdmobUtils.splashActivity() else PangolinAds.splashActivity()

    private fun showsAds(): Boolean = !AGVipUtils.isVip() && canUseAd() && SystemClock.elapsedRealtime() >= adFreeUntil

    fun insertAd(activity: FragmentActivity, showCloseTips: Boolean = true) {
        if (!showsAds()) return
        if (AdIds.mod() == AdConfigMod.Admob) AdmobUtils.insertAd(activity) else PangolinAds.insertAd(activity, showCloseTips)
    }

    fun bannerAd(activity: FragmentActivity, container: FrameLayout, paddingDp: Int = 0) {
        if (!showsAds()) return
        if (AdIds.mod() == AdConfigMod.Admob) AdmobUtils.bannerAd(activity, container, paddingDp) else PangolinAds.bannerAd(activity, container, paddingDp)
    }

    /** A rewarded video; [doSomeThing] runs once when the reward is granted. */
    fun rewardAd(activity: Activity, isShowToast: Boolean = true, doSomeThing: (Int) -> Unit = {}) {
        if (AdIds.mod() == AdConfigMod.Admob) AdmobUtils.rewardAd(activity, doSomeThing = doSomeThing)
        else PangolinAds.rewardAd(activity, isShowToast, doSomeThing)
    }

    /** A rewarded video that, once watched, hides insert and banner ads for 30 minutes. */
    fun rewardAdFree(activity: Activity) = rewardAd(activity, false) {
        adFreeUntil = SystemClock.elapsedRealtime() + 30 * 60_000L
    }

    /** Revenue of one impression in yuan from an eCPM in fen per thousand impressions. */
    fun calculateRevenuePerImpression(ecpm: Double): Double = ecpm / 100.0 / 1000.0
}
