/*
 * Launches MainActivity with ActivityScenario against the local server, started once in
 * @BeforeClass, and drives it by visible text. waitFor polls for up to 10 seconds because pages
 * load asynchronously. Each test starts as a non-VIP with the network parameters fetched, and VIP
 * tests flip the flag before launch. launch stores the scenario that @After closes, so every test
 * has to call launch. Started activities are read back from the application shadow, and popups are
 * found by walking the window's view tree.
 */
package com.norbelia.linux.cmd.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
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
import com.norbelia.linux.cmd.R
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.total.activity.AGShareGetVipActivity
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testutil.Backend

/** The main screen against the stub server: paging, search, category chips (VIP gate), the A-Z index. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * True when at least one node has exactly this text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * waitUntil throws a timeout exception if the condition stays false for 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { condition() }

    /**
     * Set only by launch; close fails on the unset lateinit if a test never launched.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * Opens the main screen; waits for its first page and for the category chips that MainViewModel.loadData's success
     * fills (no row of the first page is a Network command).
     */
    private fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenario = it; waitFor { shown("List directory contents") && shown("Network") } }

    /**
     * Pops the next intent the app started, or null when none is queued; each call consumes one.
     */
    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Before
    fun setUp() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, false)
        // fetch needs the server, which @BeforeClass has already started.
        assertTrue(AnGuoParams.fetch(RuntimeEnvironment.getApplication()))
    }

    @After
    fun close() = scenario.close()

    @Test
    fun listsFirstPageAndMoreOnScroll() {
        launch()
        // The target row is not on the first page, so only scrolling can bring it in.
        assertTrue(!shown("Halt, power off or reboot"))
        // Makes up to 40 swipes on the first node with a scroll-to-index action. After each swipe
        // it waits for idle plus 100 ms so the next page can load, and it returns as soon as the
        // row shows.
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
        // The search field is found as the single node that takes text input.
        compose.onNode(hasSetTextAction()).performTextInput("grep")
        waitFor { shown("Search text with patterns") && !shown("List directory contents") }
        // Replacement is used rather than input, so the earlier "grep" does not stay in front of
        // the new word.
        compose.onNode(hasSetTextAction()).performTextReplacement("nosuchcommand")
        waitFor { shown("No data") }
        compose.onNodeWithContentDescription("Clear").performClick()
        waitFor { shown("List directory contents") }
    }

    @Test
    fun vipCategoryChipFiltersAndClears() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, true)
        launch()
        // onFirst picks one node when the text could match more than one, such as a row's category
        // label. Tapping the same chip again clears the filter, as does All.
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
        compose.onAllNodesWithText("Network").onFirst().performClick()
        compose.waitForIdle()
        var popup = false
        // onActivity runs on the main thread, where the view tree can be read.
        scenario.onActivity { popup = popupShown(it.window.decorView) }
        // The popup opens while the list keeps its unfiltered rows.
        assertTrue(popup && shown("List directory contents") && !shown("Check network reachability"))
    }

    @Test
    fun letterShowsCommandsWithThatInitialOpensOneAndBackReturns() {
        val scenario = launch()
        compose.onNodeWithText("C").performClick()
        // The letter view gets a heading and shows only rows whose command starts with C.
        waitFor { shown("Commands starting with C") && shown("Copy files and directories") }
        assertTrue(!shown("List directory contents") && !shown("Make directories"))
        compose.onNodeWithText("Copy files and directories").performClick()
        // Tapping a row starts DetailActivity with the bean under "data". Back then leaves the
        // letter view for the full list inside the same activity.
        val detail = next()
        assertEquals(DetailActivity::class.java.name, detail.component?.className)
        assertEquals("cp", (detail.getSerializableExtra("data") as LinuxBean).command_name)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor { shown("List directory contents") && !shown("Commands starting with C") }
    }

    @Test
    fun topBarStarStaysUnpaidSettingsThumbUpAndInfoOpenTheirPages() {
        launch()
        // The top bar's icon buttons have no descriptions: the clickable nodes above the search box's bottom, the last
        // four from the left are star, settings, thumb-up, info.
        val clickable = hasClickAction() and !hasSetTextAction()
        // The field's bottom edge divides the top bar from the rest of the screen.
        val bar = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot.bottom
        val nodes = compose.onAllNodes(clickable).fetchSemanticsNodes()
        // Nodes whose top lies above that edge are sorted left to right and the last four kept;
        // destructuring fails if fewer than four are found. Each node is looked up again by its
        // index in onAllNodes(clickable), which relies on the node order matching the fetch.
        val (star, settings, thumbUp, info) = nodes.indices.filter { nodes[it].boundsInRoot.top < bar }
            .sortedBy { nodes[it].boundsInRoot.left }.takeLast(4).map { compose.onAllNodes(clickable)[it] }

        star.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the billing stand-in answers on the main looper
        assertEquals("Purchases are not available in this build", ShadowToast.getTextOfLatestToast())
        // The failed purchase leaves the user non-VIP.
        assertFalse(AGVipUtils.isVip())
        settings.performClick()
        // Each icon's page is checked through the intent it started, and the info icon through the
        // latest AlertDialog.
        assertEquals(AGThemeActivity::class.java.name, next().component?.className)
        thumbUp.performClick()
        assertEquals(AGShareGetVipActivity::class.java.name, next().component?.className)
        info.performClick()
        val about = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), shadowOf(about).title)
    }

    /**
     * isShown is checked at every level, so a hidden subtree is never searched; a shown
     * BasePopupView anywhere below the decor view counts.
     */
    private fun popupShown(view: View): Boolean = view.isShown && (view is BasePopupView ||
        view is ViewGroup && (0 until view.childCount).any { popupShown(view.getChildAt(it)) })

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            Backend.start()
        }
    }
}
