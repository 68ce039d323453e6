/*
 * Tests AGShareGetVipActivity after fetching the parameters from the stub server. The share
 * message holds the share URL and the app name, and a tap on it changes the message. Copy puts the
 * current text on the clipboard, and the instruction shows the server's price.
 */
package com.norbelia.total.activity

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norbelia.total.R
import com.norbelia.total.common.ApiConstant
import com.norbelia.total.utils.AnGuoParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.Backend

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class AGShareGetVipActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Joins the node's Text semantics into one string, so the message can be compared before and
     * after a tap.
     */
    private fun SemanticsNodeInteraction.text() = fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()

    @Test
    fun shareMessageCardCopyAndServerPrice() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        // The fetch must succeed before the screen opens; the price checked at the end, 39, is the
        // one the stub server returns.
        assertTrue(AnGuoParams.fetch(app))
        Robolectric.buildActivity(AGShareGetVipActivity::class.java).setup()

        val message = compose.onNode(hasText(ApiConstant.APP_SHARE_URL, substring = true))
        val first = message.text()
        assertTrue(first.contains(app.getString(R.string.app_name)))
        // A tap replaces the message with another one, so the text read afterwards must differ.
        message.performClick()
        val second = message.text()
        assertNotEquals(first, second)

        compose.onNodeWithText(app.getString(android.R.string.copy)).performClick()
        // The clipboard must hold the text shown after the tap, not the first one.
        assertEquals(second, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        compose.onNodeWithText(app.getString(R.string.share_instruction_2_title_desc, 39, 39)).assertExists()
    }
}
