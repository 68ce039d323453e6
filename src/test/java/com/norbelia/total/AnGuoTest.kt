package com.norbelia.total

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.hjq.toast.Toaster
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.splash.SplashAdmobActivity
import com.norbelia.total.ads.splash.SplashPangolinActivity
import com.norbelia.total.bean.NetWorkParams
import com.norbelia.total.bean.enuma.AdConfigMod
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import testutil.Backend

/** Start-up: network parameters, consent, the choice of splash, and the splash screens failing over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnGuoTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val pangle = NetWorkParams(ad_platform = "pangolin", pangolin_app_id = "5001001", pangolin_open_id = "887001")
    private val main = ComponentActivity::class.java

    @Before
    fun setUp() {
        MMKV.initialize(app)
        Toaster.init(app)
        AGBase.mContext = app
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

    private fun FragmentActivity.next(): String? = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun initFillsParamsFromServer() {
        Backend.start()
        AnGuo.init(app)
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
    fun consentIsAskedOnceAndRemembered() {
        MMKV.defaultMMKV().encode(AnGuo.KEY_AGREE_PRIVACY, false)
        val first = startSplash()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(AnGuo.isAgreePrivacyPolicy())
        assertEquals(main.name, first.next())

        val second = startSplash()
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(main.name, second.next())
        assertTrue(second.isFinishing)
    }

    @Test
    fun pangleConfiguredOpensItsSplashWithExtras() {
        AnGuoParams.netWorkParams = pangle
        val intent = shadowOf(startSplash()).nextStartedActivity
        assertEquals(SplashPangolinActivity::class.java.name, intent.component?.className)
        assertEquals("887001", intent.getStringExtra("post_id"))
        assertEquals(main, intent.getSerializableExtra("main_activity"))
        assertEquals(main.name, intent.getStringExtra("main_activity_name"))
    }

    @Test
    fun vipGoesStraightToMain() {
        AnGuoParams.netWorkParams = pangle
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, true)
        assertEquals(main.name, startSplash().next())
    }

    @Test
    fun pangleSplashThatFailsGoesToMainOnce() {
        val intent = Intent(app, SplashPangolinActivity::class.java).putExtra("post_id", "887001").putExtra("main_activity", main)
        val controller = Robolectric.buildActivity(SplashPangolinActivity::class.java, intent).setup()
        idle()
        assertEquals(main.name, controller.get().next())
        controller.pause().stop().resume()
        assertNull(controller.get().next())
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun admobSplashThatFailsGoesToMainOnce() {
        AnGuoParams.netWorkParams = NetWorkParams(ad_platform = "admob", admob_open_id = "ca-app-pub-0/1")
        val intent = Intent(app, SplashAdmobActivity::class.java).putExtra("post_id", "").putExtra("main_activity_name", main.name)
        val controller = Robolectric.buildActivity(SplashAdmobActivity::class.java, intent).setup()
        idle()
        assertEquals(main.name, controller.get().next())
        controller.pause().stop().resume()
        assertNull(controller.get().next())
        assertTrue(controller.get().isFinishing)
    }
}
