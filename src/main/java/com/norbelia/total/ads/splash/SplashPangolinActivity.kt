/*
 * Shows a full-screen splash ad from the openadsdk library, then opens the activity class passed
 * in the intent. onCreate reads the ad slot id and the target class, and loadSplashAd requests an
 * ad. When rendering succeeds, showSplashAd puts the ad's view into the container. A missing slot
 * id, a load or render failure, the no-ads button, or returning after a stop all leave through
 * goMain. goMain relies on mainActivity, which onCreate sets before any of these paths can run.
 */
package com.norbelia.total.ads.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGTranslucentThemeActivity
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.view.round.RoundTextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.util.ArrayList

class SplashPangolinActivity : AGTranslucentThemeActivity() {
    private lateinit var mainActivity: Class<Activity>
    private val permissionList: MutableList<String> = ArrayList()
    private var hasGoneMain = false


    private var mSplashContainer: FrameLayout? = null
    lateinit var adNativeLoader: TTAdNative

    /**
     * Set by onStop; once the activity has stopped, the next onResume calls goMain instead of
     * staying on the splash.
     */
    private var mForceGoMain = false

    /**
     * Ad slot id, read from the "post_id" extra; null or empty skips loading and goes straight to
     * goMain.
     */
    private var mCodeId: String? = ""

    //开屏广告加载超时时间(ms)
    private val AD_TIME_OUT = 3000
    private val TAG = "SplashAdActivity"

    /**
     * 跳转到主页面
     */
    fun goMain() {
        // The hasGoneMain flag makes goMain run only once. Load or render failure, the no-ads
        // button and onResume can each call it, and without the flag the main screen could be
        // started twice.
        if (!hasGoneMain) {
            hasGoneMain = true
            startActivity(Intent(this@SplashPangolinActivity, mainActivity))
            finish()
        }
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        //获取屏幕宽高
        val screenWidth = ScreenUtil.getScreenWidth(this)
        // The status bar height is added so the requested height spans the status bar as well as
        // the screen.
        val screenHeight =
            ScreenUtil.getScreenHeight(this) + StatusBarUtil.getStatusBarHeight(this)
        // The express view size is given in dp, while setImageAcceptedSize below takes the raw
        // pixel values.
        val width =
            ScreenUtil.px2dp(screenWidth) //期望SDK返回广告view的宽，单位dp
        val height =
            ScreenUtil.px2dp(screenHeight) //期望SDK返回广告view的高，单位dp

        adNativeLoader = TTAdSdk.getAdManager().createAdNative(this)

        val slot = AdSlot.Builder()
            .setCodeId(mCodeId) //广告位id
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .setImageAcceptedSize(screenWidth, screenHeight)
            .build()

        //加载开屏广告
        adNativeLoader.loadSplashAd(
            slot,
            object : TTAdNative.CSJSplashAdListener {
                // Nothing happens on load; the ad is shown only once onSplashRenderSuccess
                // delivers a rendered ad.
                override fun onSplashLoadSuccess() {

                }

                // The failure is tracked with the SDK's code and message (a null error becomes the
                // text "null"), and the user still proceeds to the main screen.
                override fun onSplashLoadFail(error: CSJAdError?) {
                    val eventParams = HashMap<String, String>()
                    eventParams["code"] = "${error?.code}"
                    eventParams["msg"] = "${error?.msg}"
                    AGEvents.trackStrMap("开屏加载失败", eventParams)
                    goMain()
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    showSplashAd(ad)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    val eventParams = HashMap<String, String>()
                    eventParams["code"] = "${error?.code}"
                    eventParams["msg"] = "${error?.msg}"
                    AGEvents.trackStrMap("开屏渲染失败", eventParams)
                    goMain()
                }
            },
            AD_TIME_OUT
        )
    }


    /**
     * A null ad leaves the container unchanged; otherwise the container is cleared first, so it
     * holds only this splash view.
     */
    private fun showSplashAd(ad: CSJSplashAd?) {
        ad?.let {
            it.setSplashAdListener(ShowSplashAdListener(this))
            val splashView: View = it.splashView
            //把SplashView添加到ViewGroup中
            mSplashContainer!!.removeAllViews()
            mSplashContainer!!.addView(splashView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_pangolin)
        // extras!! throws if the intent has no extras at all; a missing "post_id" only yields
        // null.
        mCodeId = intent.extras!!.getString("post_id")

        // The caller must put an Activity class under "main_activity"; a missing or differently
        // typed extra makes this cast throw.
        mainActivity = intent.getSerializableExtra("main_activity") as Class<Activity>
        mSplashContainer = findViewById<FrameLayout>(R.id.splash_container)

        // The no-ads button leaves through goMain first, then opens the VIP page with this
        // activity as context.
        findViewById<RoundTextView>(R.id.iv_asp_no_ads).setOnClickListener {
            goMain()
            AGSettingPageUtils.openVip(this)
        }

        if (mCodeId.isNullOrEmpty()) {
            goMain()
            return
        }

        loadSplashAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        mSplashContainer?.removeAllViews()
    }

    override fun onResume() {
        if (mForceGoMain) {
            goMain()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        mForceGoMain = true
    }
}
