/*
 * Wraps the Google Mobile Ads SDK in one singleton so screens can request a banner, rewarded,
 * rewarded-interstitial, interstitial or app-open ad with a single call. The rewarded,
 * rewarded-interstitial and interstitial methods pick their ad unit id by preferring a
 * caller-supplied adId and falling back to the matching AdIds value. When no id is found they
 * track an event and return. Loading is asynchronous, and each load callback sets a
 * FullScreenContentCallback and shows the ad at once, so no loaded ad is kept between calls. init
 * starts the SDK, and canUse reports whether an Admob app id exists on a non-Huawei device.
 */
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

import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

object AdmobUtils {
    /**
     * Log tag used by fullAdCallback and the interstitial callbacks.
     */
    val TAG = "AdmobUtils"

    fun init(
        context: Context,
        onSuccess: () -> Unit = {},
    ) {
        // The SDK's initialization status argument is ignored, so onSuccess only tells the caller
        // that the completion listener fired.
        MobileAds.initialize(context) { onSuccess() }
    }

    fun canUse(): Boolean {
        // Returns true only when an Admob app id is set and UmUtils.isHuaWei() is false. Nothing
        // in this object calls it, so callers must check it before requesting ads.
        return AdIds.getAppid(AdConfigMod.Admob).isNotEmpty() && !UmUtils.isHuaWei()
    }




    fun bannerAd(
        context: FragmentActivity,
        container: FrameLayout,
        widthOffset: Int = 0
    ) {
        val bannerId = AdIds.bannerId
        // With no banner id, container is left untouched and any views already in it stay.
        if (bannerId == "") {
            AGEvents.track("Banner广告位空")
            return
        }
        // Width in dp is the screen width converted by ScreenUtil.px2dp, minus widthOffset for any
        // side margins the caller reserves.
        val adWidth = ScreenUtil.px2dp(ScreenUtil.getScreenWidth(context)) - widthOffset
        if (adWidth <= 0) {
            AGEvents.track("大小小于0  不太可能吧")
            return
        }
        // Standard banner aspect ratio 320x50
        val adHeight = adWidth * 50 / 320
        val adView = AdView(context)
        adView.adSize = AdSize(adWidth, adHeight)
        adView.adUnitId = bannerId
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        ViewCompat.show(adView)
        adView.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Closing clears every view in container, not just this banner, and then shows the
                // VIP prompt.
                container.removeAllViews()
                AGPayUtils.showVipTips(context)
            }

            // Load failures and the other events are ignored, so a banner that fails to load
            // leaves an empty AdView in container.
            override fun onAdFailedToLoad(adError: LoadAdError) {}
            override fun onAdImpression() {}
            override fun onAdLoaded() {}
            override fun onAdOpened() {}
            override fun onAdClicked() {}
        }
        // Whatever container held before is replaced, so after this call it holds exactly one ad
        // view.
        container.removeAllViews()
        container.addView(adView)
    }
    /**
     * This one instance is shared by rewardAd and rewardInterstitialAd. It only logs, so callers
     * get no signal for dismissal or show failure.
     */
    val fullAdCallback=object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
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
        // Returns early only when both ids are empty. Otherwise ifEmpty below picks adId when it
        // is set and AdIds.rewardAd when it is not.
        if (rewardAdId == "" && adId == "") {
            AGEvents.track("激励广告位空")
            return
        }
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            activity, adId.ifEmpty {
                rewardAdId
            }, adRequest, object : RewardedAdLoadCallback() {
                // A load failure is dropped silently, so doSomeThing is never called when no ad
                // arrives.
                override fun onAdFailedToLoad(adError: LoadAdError) {}
                override fun onAdLoaded(ad: RewardedAd) {
                    val serverSideVerificationOptions =
                        ServerSideVerificationOptions.Builder()
                            .setCustomData("SAMPLE_CUSTOM_DATA_STRING")
                            .build()
                    // The custom data is attached to server-side verification callbacks for this
                    // ad only.
                    ad.setServerSideVerificationOptions(
                        serverSideVerificationOptions
                    )

                    ad.fullScreenContentCallback = fullAdCallback
                    // doSomeThing receives rewardItem.amount from the earned-reward listener, so
                    // it runs only when the user earns the reward, not when the ad merely closes.
                    ad.show(activity) { rewardItem ->
                        doSomeThing(rewardItem.amount)
                    }

                }
            }
        )
    }

    fun rewardInterstitialAd(
        activity: Activity,
        adId: String = "",
        doSomeThing: (Int) -> Unit = {}
    ) {
        // Falls back to the same AdIds.rewardAd value as rewardAd, so both reward formats share
        // one default ad unit id unless adId is passed.
        val rewardAdId = AdIds.rewardAd
        if (rewardAdId == "" && adId == "") {
            AGEvents.track("激励Beta广告位空")
            return
        }

        val adRequest = AdRequest.Builder().build()

        RewardedInterstitialAd.load(
            activity,
            adId.ifEmpty {
                rewardAdId
            },
            adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                // As in rewardAd, a failed load never reaches doSomeThing and leaves no trace.
                override fun onAdFailedToLoad(adError: LoadAdError) {}

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    val serverSideVerificationOptions =
                        ServerSideVerificationOptions.Builder()
                            .setCustomData("SAMPLE_CUSTOM_DATA_STRING")
                            .build()
                    ad.setServerSideVerificationOptions(
                        serverSideVerificationOptions
                    )

                    ad.fullScreenContentCallback = fullAdCallback
                    ad.show(activity) { rewardItem ->
                        // Handle the reward.
                        doSomeThing(rewardItem.amount)
                    }
                }
            }
        )
    }

    /**
     * Gives launcher code the splash screen class used for this ad network.
     */
    fun splashActivity(): Class<out Activity> {
        return SplashAdmobActivity::class.java
    }

    fun insertAd(
        activity: FragmentActivity,
        adId: String = "",
    ) {
        val insertId = AdIds.insertId
        // The id rule matches the reward methods: an explicit adId overrides AdIds.insertId, and
        // the call stops only when both are empty.
        if (insertId == "" && adId == "") {
            AGEvents.track("插屏广告位空")
            return
        }
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            activity,
            adId.ifEmpty {
                insertId
            },
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The only load failure in this object that is logged with its error details.
                    LL.e(adError.toString())
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Each interstitial gets its own callback instead of the shared
                    // fullAdCallback. The callback only logs, so the caller learns nothing when
                    // the ad is dismissed.
                    interstitialAd.setFullScreenContentCallback(
                        object : FullScreenContentCallback() {
                            override fun onAdClicked() {}
                            override fun onAdDismissedFullScreenContent() {
                                LL.d(TAG, "Ad dismissed fullscreen content.")
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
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
                    // The ad is shown as soon as loading finishes, which may happen well after
                    // insertAd returns.
                    interstitialAd.show(activity)
                }
            }
        )
    }

    /**
     * Unlike the other full-screen methods, this one takes no adId override and always uses
     * AdIds.openId. The caller's callback receives the dismiss and show events, and onFailed fires
     * for a missing id or a load error.
     */
    fun splashAd(context: Activity, callback: FullScreenContentCallback, onFailed:()->Unit) {
        val openId = AdIds.openId
        // With no open id this reports the failure through onFailed and loads nothing.
        if (openId.isEmpty()) {
            AGEvents.track("没有开屏id")
            onFailed()
            return
        }
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            openId,
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The SDK's error message is appended to the tracked event name, so each
                    // distinct failure reason is recorded as its own event.
                    AGEvents.track("开屏加载失败" + loadAdError.message)
                    onFailed()
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    LL.e("Ad was loaded.")
                    ad.setFullScreenContentCallback(
                        callback
                    )
                    // The ad is shown on the same activity that requested it, once it has loaded.
                    ad.show(context)
                }
            }
        )
    }
}
