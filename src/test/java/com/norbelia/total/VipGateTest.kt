/*
 * Tests AGVipUtils.vipFunction, which runs the given action for VIPs or when no ad platform is set
 * and otherwise shows an unlock popup, together with the tips dialogs behind it. Each test starts
 * on a fresh FragmentActivity with a non-VIP user, consent given and the pangle parameters. The
 * Compose rule finds the popups' texts in whatever window shows them, and ran counts how often the
 * gated action ran.
 */
package com.norbelia.total

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.pangolin.PangolinAds
import com.norbelia.total.bean.NetWorkParams
import com.norbelia.total.dialog.OpenVipTipsDialog
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.pay.AGPayUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import unnamed.AppInitializer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The VIP gate and its popups. A plain Application on purpose: MyApp's background fetch of the network parameters
 * would race the parameters these tests set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipGateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Pangle with a reward id and a permanent price, so both the watch-video route and the buy-VIP
     * route are open.
     */
    private val pangle = NetWorkParams(ad_platform = "pangolin", pangolin_app_id = "5001001", pangolin_reward_id = "947003", permanent_price = 39.0)
    private lateinit var activity: FragmentActivity
    private var ran = 0

    @Before
    fun setUp() {
        AppInitializer.instance.init(app)
        AGBase.mContext = app
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, false)
        MMKV.defaultMMKV().encode(AnGuo.KEY_AGREE_PRIVACY, true)
        AnGuoParams.netWorkParams = pangle
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity))
    }

    /**
     * The 300 is passed through unchanged; the tests only check whether ran moves.
     */
    private fun gate() = AGVipUtils.vipFunction(activity, 300) { ran++ }

    @Test
    fun vipRuns() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, true)
        gate()
        assertEquals(1, ran)
    }

    @Test
    fun adsNotConfiguredRuns() {
        // Without network parameters there are no ads, so the action runs straight away.
        AnGuoParams.netWorkParams = null
        gate()
        assertEquals(1, ran)
    }

    @Test
    fun notVipWithAdsShowsUnlockPopupInstead() {
        gate()
        compose.onNodeWithText("Buy VIP").assertExists()
        compose.onNodeWithText("Watch video").assertExists()
        assertEquals(0, ran)
    }

    @Test
    fun adThatDoesNotFillRunsNothing() {
        // Initialises the ad SDK so the watch-video button attempts a real load; under Robolectric
        // no ad fills.
        AnGuoAds.init(app)
        assertTrue(PangolinAds.isInit)
        gate()
        compose.onNodeWithText("Watch video").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup closes after the failed load, and the action has still not run.
        compose.onNodeWithText("Watch video").assertDoesNotExist()
        assertEquals(0, ran)
    }

    @Test
    fun vipTipsDialogRecreatedByTheSystemClosesItself() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        OpenVipTipsDialog(object : OpenVipTipsDialogListener {
            override fun onLookADClick() {}
            override fun onOpenVipClick() {}
        }, "").show(controller.get().supportFragmentManager, "vip")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // dialog; the test expects the restored copy to dismiss itself.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is OpenVipTipsDialog })
    }

    @Test
    fun closeAdPopupButtonsFollowPayAndAds() {
        // A price but no ad platform: only the VIP button shows. Cancel closes this popup before
        // the second one opens.
        AnGuoParams.netWorkParams = NetWorkParams(permanent_price = 39.0)
        AGPayUtils.showVipTips(activity)
        compose.onNodeWithText("Go VIP, no ads").assertExists()
        compose.onNodeWithText("Watch ad").assertDoesNotExist()
        compose.onNodeWithText("Cancel").performClick()

        // An ad platform but no price: only the ad button shows.
        AnGuoParams.netWorkParams = pangle.copy(permanent_price = null)
        AGPayUtils.showVipTips(activity)
        compose.onNodeWithText("Watch ad").assertExists()
        compose.onNodeWithText("Go VIP, no ads").assertDoesNotExist()
    }
}
