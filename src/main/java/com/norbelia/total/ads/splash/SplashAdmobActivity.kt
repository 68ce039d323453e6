/*
 * Shows a full-screen splash ad and then opens a main activity whose class name comes from the
 * launching intent. onCreate reads the intent extras first, then wires the no-ads button, then
 * asks AdmobUtils.splashAd for the ad. Every exit (dismissal, failure to show, the onFailed
 * lambda, or the no-ads tap) ends in goMain, which starts the main activity and finishes this one.
 */
package com.norbelia.total.ads.splash

import android.content.Intent
import android.os.Bundle
import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.ads.AdmobUtils
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivitySplashAdmobBinding
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.GoogleMobileAdsConsentManager
import com.norbelia.total.utils.LL
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import java.util.concurrent.atomic.AtomicBoolean

class SplashAdmobActivity :
    AGBaseBindingActivity<ActivitySplashAdmobBinding>(ActivitySplashAdmobBinding::inflate) {

    private val TAG = "SplashAdmobActivity"

    override fun getActionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.FullScreen
    }

    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

    private var secondsRemaining: Long = 0L

    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private var mCodeId: String? = ""

    lateinit var mainActivity: Class<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Log the Mobile Ads SDK version.
        LL.e("Google Mobile Ads SDK Version: " + MobileAds.getVersion())

        // initIntent must run before splashAd and initData, because goMain reads the lateinit
        // mainActivity, and reading it before assignment throws
        // UninitializedPropertyAccessException.
        initIntent()
        initData()

        // Three paths reach goMain: the ad is dismissed, the ad fails to show, or the onFailed
        // lambda given to splashAd runs.
        AdmobUtils.splashAd(this, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                LL.e(TAG, "去主页 1")
                goMain()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                LL.e(TAG, "去主页 2")
                goMain()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
            }
        }, {
            LL.e(TAG, "去主页 3")
            goMain()
        })
    }

    /**
     * goMain starts the main activity and then finishes this one, so back navigation from the main
     * activity does not return to the splash.
     */
    private fun goMain() {
        LL.e(TAG, "去主页")
        startActivity(Intent(this, mainActivity))
        finish()
    }

    private fun initData() {
        // goMain runs before openVip, so the main activity is started first and the VIP page is
        // launched after this activity has already called finish.
        mBinding.ivAspNoAds.setOnClickListener {
            goMain()

            AGSettingPageUtils.openVip(this)
        }
    }

    private fun initIntent() {
        // The !! throws NullPointerException when the intent carries no extras bundle, and a
        // missing "post_id" key leaves mCodeId null.
        mCodeId = intent.extras!!.getString("post_id")

        val mainActivityName = intent.getStringExtra("main_activity_name")
        // Class.forName needs a fully qualified class name, and a missing extra becomes "", which
        // throws ClassNotFoundException.
        mainActivity = Class.forName(mainActivityName ?: "")
    }
}
