/*
 * Tests the start-up path of AnGuo under Robolectric. Each test sets the network parameters in
 * AnGuoParams directly and drives the main looper by hand. setUp resets the shared state these
 * singletons keep between tests: VIP off, consent given, parameters cleared. startSplash runs
 * AnGuo.startSplash from a fresh FragmentActivity, and next reads which activity that screen
 * started, so a test can assert where the splash went.
 */
package com.norbelia.total

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.ads.splash.SplashAdmobActivity
import com.norbelia.total.bean.NetWorkParams
import com.norbelia.total.bean.enuma.AdConfigMod
import com.norbelia.total.pangolin.PangolinAds
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import unnamed.AppInitializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import testutil.Backend

/**
 * Start-up rules: network parameters, kept consent, VIP skipping the splash, the AdMob splash failing over once, insert
 * ads asked for before the Pangle SDK starts
 * (StartTest takes the whole start from MyApp, through the Pangle splash). A plain Application on purpose: MyApp's
 * background fetch of the network parameters would race the parameters these tests set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnGuoTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A Pangle configuration with an app id and an open id; tests copy it to add further ids.
     */
    private val pangle = NetWorkParams(ad_platform = "pangolin", pangolin_app_id = "5001001", pangolin_open_id = "887001")
    private val main = ComponentActivity::class.java

    @Before
    fun setUp() {
        AppInitializer.instance.init(app)
        AGBase.mContext = app
        // MMKV and AnGuoParams outlive a single test, so without these resets a VIP flag or
        // parameters set by one test would reach the next.
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, false)
        MMKV.defaultMMKV().encode(AnGuo.KEY_AGREE_PRIVACY, true)
        AnGuoParams.netWorkParams = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs startSplash from a new screen; returns that screen, which must have finished. */
    private fun startSplash(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
        AnGuo.startSplash(it, main)
        idle()
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so a second call gives null
     * unless another activity was started in between.
     */
    private fun FragmentActivity.next(): String? = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun initFillsParamsFromServer() {
        Backend.start()
        AnGuo.init(app)
        // Waits up to about five seconds for the background fetch; once the parameters arrive, the
        // remaining turns do nothing. The expected ids and price are the ones held in the stub
        // server's data.
        repeat(100) {
            if (AnGuoParams.netWorkParams == null) Thread.sleep(50)
        }
        assertEquals(AdConfigMod.Pangolin, AdIds.mod())
        assertEquals("5001001", AdIds.appId)
        assertEquals("887001", AdIds.openId)
        assertEquals("947003", AdIds.rewardAd)
        assertEquals(39.0, AnGuoParams.netWorkParams?.permanent_price)
    }

    @Test
    fun consentKeptAndVipGoesStraightToMainWithoutAsking() {
        AnGuoParams.netWorkParams = pangle
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, true)
        val splash = startSplash()
        // With VIP on, no consent dialog appears, and the splash forwards to main and finishes
        // itself.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(main.name, splash.next())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun admobSplashThatFailsGoesToMainOnce() {
        AnGuoParams.netWorkParams = NetWorkParams(ad_platform = "admob", admob_open_id = "ca-app-pub-0/1")
        val intent = Intent(app, SplashAdmobActivity::class.java).putExtra("post_id", "").putExtra("main_activity_name", main.name)
        val controller = Robolectric.buildActivity(SplashAdmobActivity::class.java, intent).setup()
        idle()
        assertEquals(main.name, controller.get().next())
        // Pausing, stopping and resuming must not start main a second time: next() returns null
        // because the first start was already taken just above.
        controller.pause().stop().resume()
        assertNull(controller.get().next())
        assertTrue(controller.get().isFinishing)

        // No open id: nothing loads, and the splash still goes on.
        AnGuoParams.netWorkParams = NetWorkParams(ad_platform = "admob")
        val noId = Robolectric.buildActivity(SplashAdmobActivity::class.java, intent).setup().get()
        assertEquals(main.name, noId.next())
    }

    @Test
    fun insertAdsAskedBeforeThePangleSdkStartsLoadOnce() {
        AnGuoParams.netWorkParams = pangle.copy(pangolin_insert_id = "946001")
        MMKV.defaultMMKV().encode(AnGuo.KEY_AGREE_PRIVACY, false)
        PangolinAds.isInit = false
        // Resets the SDK's private static started flag by reflection, together with isInit, so the
        // SDK counts as not started even if an earlier test in this process started it.
        TTAdSdk::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Three requests are made while consent is withheld, so none of them can load yet.
        repeat(3) { AnGuoAds.insertAd(activity) }

        MMKV.defaultMMKV().encode(AnGuo.KEY_AGREE_PRIVACY, true)
        AnGuoAds.init(app)
        idle()
        // After consent and init, exactly one interstitial request is logged under the AppTracker
        // tag, so the three early calls collapse into a single load.
        assertEquals(1, ShadowLog.getLogsForTag("AppTracker").count { it.msg.startsWith("interstitial request") })
    }
}
