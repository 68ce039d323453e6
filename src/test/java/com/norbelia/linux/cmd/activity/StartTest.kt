package com.norbelia.linux.cmd.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.norbelia.total.AnGuo
import com.norbelia.total.ads.splash.SplashPangolinActivity
import com.norbelia.total.bean.NetWorkParams
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testutil.Backend
import java.io.File

/** MyApp -> SplashActivity -> consent -> (Pangle splash, which fails over) -> MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, false)
        MMKV.defaultMMKV().encode(AnGuo.KEY_AGREE_PRIVACY, false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens SplashActivity, answers the consent dialog with [button]; returns the activity it starts. */
    private fun splash(button: Int): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        idle()
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun agreeOpensTheSplashAdWhichFailsOverToMain() {
        // MyApp's AnGuo.init fetches the server's network parameters on a thread of its own (another test class may
        // have left other ones).
        val served = Gson().fromJson(File("stubs/server/data/params.json").readText(), NetWorkParams::class.java)
        repeat(100) { if (AnGuoParams.netWorkParams != served) { idle(); Thread.sleep(50) } }
        assertEquals(served, AnGuoParams.netWorkParams)
        val intent = splash(AlertDialog.BUTTON_POSITIVE)
        assertEquals(SplashPangolinActivity::class.java.name, intent.component?.className)
        assertEquals("887001", intent.getStringExtra("post_id"))
        assertEquals(MainActivity::class.java, intent.getSerializableExtra("main_activity"))
        assertEquals(MainActivity::class.java.name, intent.getStringExtra("main_activity_name"))

        val ad = Robolectric.buildActivity(SplashPangolinActivity::class.java, intent).setup()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(ad.get()).nextStartedActivity.component?.className)
        ad.pause().stop().resume() // coming back to it does not open the main screen twice
        assertNull(shadowOf(ad.get()).nextStartedActivity)
    }

    @Test
    fun declineGoesStraightToMainAndIsNotStored() {
        assertEquals(MainActivity::class.java.name, splash(AlertDialog.BUTTON_NEGATIVE).component?.className)
        assertFalse(AnGuo.isAgreePrivacyPolicy())
    }

    companion object {
        /** Before the app is created, so that MyApp's start-up reaches the server. */
        @BeforeClass
        @JvmStatic
        fun server() {
            Backend.start()
        }
    }
}
