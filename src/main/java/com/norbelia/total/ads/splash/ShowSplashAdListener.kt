package com.norbelia.total.ads.splash

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.norbelia.total.utils.AGEvents

/**
 * Listens to a shown Pangle splash ad: when it closes, the splash screen goes on to the main screen.
 */
class ShowSplashAdListener(private val activity: SplashPangolinActivity) : CSJSplashAd.SplashAdListener {
    override fun onSplashAdShow(ad: CSJSplashAd) = AGEvents.track("splash_show")

    override fun onSplashAdClick(ad: CSJSplashAd) = AGEvents.track("splash_click")

    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) = activity.goMain()
}
