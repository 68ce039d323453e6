package com.norbelia.linux.cmd.activity

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import com.lxj.xpopup.core.BasePopupView
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.utils.AGVipUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Backend

/** The main screen against the stub server: paging, search, category chips (VIP gate), the A-Z index. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { condition() }

    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenario = it; waitFor { shown("List directory contents") } }

    @After
    fun close() = scenario.close()

    @Test
    fun listsFirstPageAndMoreOnScroll() {
        launch()
        assertTrue(!shown("Halt, power off or reboot"))
        repeat(40) {
            if (shown("Halt, power off or reboot")) return
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeUp() }
            compose.waitForIdle()
            Thread.sleep(100)
        }
        assertTrue(shown("Halt, power off or reboot"))
    }

    @Test
    fun keywordNarrowsEmptyShowsNoDataClearRestores() {
        launch()
        compose.onNode(hasSetTextAction()).performTextInput("grep")
        waitFor { shown("Search text with patterns") && !shown("List directory contents") }
        compose.onNode(hasSetTextAction()).performTextReplacement("nosuchcommand")
        waitFor { shown("No data") }
        compose.onNodeWithContentDescription("Clear").performClick()
        waitFor { shown("List directory contents") }
    }

    @Test
    fun vipCategoryChipFiltersAndClears() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, true)
        launch()
        waitFor { shown("Network") }
        compose.onAllNodesWithText("Network").onFirst().performClick()
        waitFor { shown("Check network reachability") && !shown("List directory contents") }
        compose.onAllNodesWithText("Network").onFirst().performClick()
        waitFor { shown("List directory contents") }
        compose.onAllNodesWithText("Disk").onFirst().performClick()
        waitFor { shown("Report file system disk space usage") && !shown("List directory contents") }
        compose.onNodeWithText("All").performClick()
        waitFor { shown("List directory contents") }
    }

    @Test
    fun nonVipChipShowsUnlockPopupAndListStays() {
        val scenario = launch()
        waitFor { shown("Network") && AnGuoAds.canUseAd() }
        compose.onAllNodesWithText("Network").onFirst().performClick()
        compose.waitForIdle()
        var popup = false
        scenario.onActivity { popup = find(it.window.decorView) }
        assertTrue(popup && shown("List directory contents") && !shown("Check network reachability"))
    }

    @Test
    fun letterShowsCommandsWithThatInitialAndBackReturns() {
        val scenario = launch()
        compose.onNodeWithText("C").performClick()
        waitFor { shown("Commands starting with C") && shown("Copy files and directories") }
        assertTrue(!shown("List directory contents") && !shown("Make directories"))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor { shown("List directory contents") && !shown("Commands starting with C") }
    }

    private fun find(view: View): Boolean = view.isShown && (view is BasePopupView ||
        view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            Backend.start()
        }
    }
}
