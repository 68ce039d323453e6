package com.norbelia.total.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.norbelia.total.ads.splash.SplashAdmobActivity
import com.norbelia.total.bean.enuma.AdConfigMod
import com.norbelia.total.image.compat.extensions.ViewCompat
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.google.android.gms.ads.MobileAds

import g7.c_2
import g7.d_2
import g7.e_2

import p6.a_2
import p6.g_2
import p6.h
import p6.i_2
import p6.l_2
import p6.m_2

object AdmobUtils {
    val TAG = "AdmobUtils"

    fun init(
        context: Context,
        onSuccess: () -> Unit = {},
    ) {
        // onSuccess runs from the initialization completion listener, and the status it receives
        // is ignored.
        MobileAds.initialize(context) { onSuccess() }
    }

    /**
     * Requires a non-empty Admob app id and a non-Huawei device.
     */
    fun canUse(): Boolean {
        return AdIds.getAppid(AdConfigMod.Admob).isNotEmpty() && !UmUtils.isHuaWei()
    }




    fun bannerAd(
        context: FragmentActivity,
        flad: FrameLayout,
        widthOffset: Int = 0
    ) {
        val bannerId = AdIds.bannerId
        // With no banner id, flad is left untouched and any views already in it stay.
        if (bannerId == "") {
            AGEvents.track("Banner广告位空")
            return
        }
        // The width is in dp, after subtracting widthOffset. For example, a 1080 px screen at
        // density 3 gives 360 dp, and with offset 0 the height is 360 * 50 / 320 = 56, since
        // integer division truncates 56.25.
        val adWidth = ScreenUtil.px2dp(ScreenUtil.getScreenWidth(context)) - widthOffset
        // An offset equal to or wider than the screen gives a size of zero or less, so no request
        // is made.
        if (adWidth <= 0) {
            AGEvents.track("大小小于0  不太可能吧")
            return
        }
        // Standard banner aspect ratio 320x50
        val adHeight = adWidth * 50 / 320
        val adView = i_2(context)
        adView.adSize = h(adWidth, adHeight)
        adView.adUnitId = bannerId
        val adRequest = g_2.a_2().c()
        adView.b(adRequest)
        ViewCompat.show(adView)
        adView.adListener = object : p6.d_2() {
            // When the ad closes, the container is emptied and the VIP tip is shown.
            override fun onAdClosed() {
                flad.removeAllViews()
                AGPayUtils.showVipTips(context)
            }

            override fun onAdFailedToLoad(p0: m_2) {}
            override fun onAdImpression() {}
            override fun onAdLoaded() {}
            override fun onAdOpened() {}
            override fun onAdClicked() {}
        }
        // Clearing first means repeated calls keep a single banner in the container.
        flad.removeAllViews()
        flad.addView(adView)
    }
    /**
     * This one instance is shared by rewardAd and rewardBeta. It only logs, so callers get no
     * signal for dismissal or show failure.
     */
    val fullAdCallback=object : l_2() {
        override fun onAdFailedToShowFullScreenContent(p0: a_2) {
            LL.e(TAG, "Ad failed to show fullscreen content.")
        }

        override fun onAdImpression() {
            LL.e(TAG, "Ad recorded an impression.")
        }

        override fun onAdClicked() {
            LL.e(TAG, "Ad was clicked.")
        }

        override fun onAdDismissedFullScreenContent() {
            LL.e(TAG, "Ad dismissed fullscreen content.")
        }

        override fun onAdShowedFullScreenContent() {
            LL.e(TAG, "Ad showed fullscreen content.")
        }
    }

    fun rewardAd(
        activity: Activity,
        adId: String = "",
        doSomeThing: (Int) -> Unit = {}
    ) {
        val rewardAdId = AdIds.rewardAd
        // Returns only when both ids are empty. A non-empty adId takes precedence over the
        // configured reward id.
        if (rewardAdId == "" && adId == "") {
            AGEvents.track("激励广告位空")
            return
        }
        val adRequest = g_2.a_2().c()
        c_2.b(
            activity, adId.ifEmpty {
                rewardAdId
            }, adRequest, object : d_2() {
                override fun onAdFailedToLoad(adError: m_2) {}
                override fun onAdLoaded(ad: c_2) {
                    val serverSideVerificationOptions =
                        e_2.a_2()
                            .b("SAMPLE_CUSTOM_DATA_STRING")
                            .a()
                    ad.d(
                        serverSideVerificationOptions
                    )

                    ad.c(fullAdCallback)
                    // doSomeThing runs only when the reward callback fires, and it receives the
                    // reward amount.
                    ad.e(activity) { rewardItem ->
                        doSomeThing(rewardItem.amount)
                    }

                }
            }
        )
    }

    fun rewardBeta(
        activity: Activity,
        adId: String = "",
        doSomeThing: (Int) -> Unit = {}
    ) {
        val rewardAdId = AdIds.rewardAd
        if (rewardAdId == "" && adId == "") {
            AGEvents.track("激励Beta广告位空")
            return
        }

        val adRequest = g_2.a_2().c()

        h7.a_2.b(
            activity,
            adId.ifEmpty {
                rewardAdId
            },
            adRequest,
            object : h7.b_2() {
                override fun onAdFailedToLoad(adError: m_2) {}

                override fun onAdLoaded(ad: h7.a_2) {
                    val serverSideVerificationOptions =
                        e_2.a_2()
                            .b("SAMPLE_CUSTOM_DATA_STRING")
                            .a()
                    ad.d(
                        serverSideVerificationOptions
                    )

                    ad.c(fullAdCallback)
                    ad.e(activity) { rewardItem ->
                        // Handle the reward.
                        doSomeThing(rewardItem.amount)
                    }
                }
            }
        )
    }

    fun splashActivity(): Class<Activity> {
        return SplashAdmobActivity::class.java as Class<Activity>
    }

    fun insertAd(
        activity: FragmentActivity,
        adId: String = "",
    ) {
        val insertId = AdIds.insertId
        if (insertId == "" && adId == "") {
            AGEvents.track("插屏广告位空")
            return
        }
        val adRequest = g_2.a_2().c()
        z6.a_2.b(
            activity,
            adId.ifEmpty {
                insertId
            },
            adRequest,
            object : z6.b_2() {
                // A load failure here is only logged and no event is tracked.
                override fun onAdFailedToLoad(adError: m_2) {
                    val string = adError.toString()
                    LL.e(string)
                }

                override fun onAdLoaded(interstitialAd: z6.a_2) {
                    interstitialAd.c(
                        object : l_2() {
                            override fun onAdClicked() {}
                            override fun onAdDismissedFullScreenContent() {
                                LL.d(TAG, "Ad dismissed fullscreen content.")
                            }

                            override fun onAdFailedToShowFullScreenContent(p0: a_2) {
                                LL.e(TAG, "Ad failed to show fullscreen content.")
                            }

                            override fun onAdImpression() {
                                LL.d(TAG, "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                LL.d(TAG, "Ad showed fullscreen content.")
                            }

                        }
                    )
                    // Shown straight from the load callback, so it appears as soon as loading
                    // finishes, on the activity passed in.
                    interstitialAd.e(activity)
                }
            }
        )
    }

    fun splashAd(context: Activity, callback: l_2, onFailed:()->Unit) {
        val openId = AdIds.openId
        // With no open id this returns without calling onFailed or the callback.
        if (openId.isEmpty()) {
            AGEvents.track("没有开屏id")
            return
        }
        val adRequest = g_2.a_2().c()
        r6.a_2.c(
            context,
            openId,
            adRequest,
            object : r6.a_2.a_3() {
                override fun onAdFailedToLoad(loadAdError: m_2) {
                    val error = "开屏加载失败" + loadAdError.c()
                    AGEvents.track(error)
                    // onFailed covers load failure only. Failures while showing go to callback.
                    onFailed()
                }

                override fun onAdLoaded(ad: r6.a_2) {
                    LL.e("Ad was loaded.")
                    ad.d(
                        callback
                    )
                    ad.e(context)
                }
            }
        )
    }
}
