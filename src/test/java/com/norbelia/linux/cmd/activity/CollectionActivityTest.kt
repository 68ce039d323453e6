/*
 * Launches CollectionActivity against the local server, started once for the class, and checks its
 * rows and category chips by visible text. setUp marks two commands as favourites on the server
 * and keeps their earlier states. restore writes those states back after each test, so the
 * server's favourites end as they began.
 */
package com.norbelia.linux.cmd.activity

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.utils.AGVipUtils
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Backend

/** The favourites screen lists what the server holds as favourites, with their categories as chips. */
@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Counts the nodes whose text matches exactly, giving zero when none do.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    private var grepWas = false
    private var pingWas = false

    @Before
    fun setUp() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, false)
        // Backend.favourite's return value is kept so that restore can put back whatever state the
        // server had.
        grepWas = Backend.favourite(14, true)
        pingWas = Backend.favourite(27, true)
    }

    @After
    fun restore() {
        Backend.favourite(14, grepWas)
        Backend.favourite(27, pingWas)
    }

    @Test
    fun listsServerFavouritesAndTheirCategories() {
        ActivityScenario.launch(CollectionActivity::class.java).use {
            // Rows arrive from the server asynchronously, so the test polls for up to 10 seconds
            // until both favourites show.
            compose.waitUntil(10_000) { count("Search text with patterns") > 0 && count("Check network reachability") > 0 }
            // Each category shows as a chip and as the label of its favourite's row.
            assertTrue(count("Text") == 2 && count("Network") == 2 && count("List directory contents") == 0)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            Backend.start()
        }
    }
}
