package com.norbelia.linux.cmd.activity

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Backend
import java.net.HttpURLConnection
import java.net.URI

/** The favourites screen lists what the server holds as favourites, with their categories as chips. */
@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** Flips command [id]'s favourite state on the server. */
    private fun toggle(id: Int) {
        val url = "http://127.0.0.1:${Backend.start().port()}/api/v1/app/linux/toggleFavorite?mainId=$id&app_key=linux_cmd&platform=android"
        (URI(url).toURL().openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            assertEquals(200, responseCode)
        }
    }

    @Test
    fun listsServerFavouritesAndTheirCategories() {
        toggle(14) // grep
        toggle(27) // ping
        try {
            ActivityScenario.launch(CollectionActivity::class.java).use {
                compose.waitUntil(10_000) { count("Search text with patterns") > 0 && count("Check network reachability") > 0 }
                // Each category shows as a chip and as the label of its favourite's row.
                assertTrue(count("Text") == 2 && count("Network") == 2 && count("List directory contents") == 0)
            }
        } finally {
            toggle(14)
            toggle(27)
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
