/*
 * Builds DetailActivity under Robolectric with a LinuxBean taken from the same commands JSON the
 * server serves, passed under the "data" extra. Each test starts as a non-VIP with the server
 * running. It then checks rendered text, the system clipboard, the latest toast or the server's
 * favourite state. waitFor drives the main looper itself, for steps whose results are posted
 * there, such as the favourite state and its toast.
 */
package com.norbelia.linux.cmd.activity

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testutil.Backend

/** The command page, opened as the list opens it: danger banner, builder, VIP-gated copy/export, favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class DetailActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Both getters re-read on each access; clip is the first item's text, or null when nothing has
     * been copied.
     */
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)
    private val clip get() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()

    @Before
    fun setUp() {
        Backend.start()
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, false)
    }

    private fun open(name: String) {
        // The path is relative to the working directory, and first throws if no command has that
        // name.
        val bean = Gson().fromJson(File("stubs/server/data/commands.json").readText(), Array<LinuxBean>::class.java)
            .first { it.command_name == name }
        // "data" is the extra that MainActivityTest shows the list sending.
        Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra("data", bean)).setup()
    }

    /**
     * Runs up to 200 rounds of queued main-looper tasks, checking after each and sleeping 20 ms
     * between them. That is about four seconds of sleep before it gives up with an AssertionError.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun riskyCommandShowsDangerBanner() {
        open("rm")
        compose.onNodeWithText("High-risk command").assertExists()
        // For rm, the banner comes with a safer example line.
        compose.onNodeWithText("rm -i ./file_to_delete").assertExists()
    }

    @Test
    fun builderChangesLineAndVipCopiesAndExports() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, true)
        open("ls")
        compose.onNodeWithText("High-risk command").assertDoesNotExist()
        compose.onNodeWithText("Use with caution").assertDoesNotExist()
        // The built line starts with the -a flag and the /var/log/syslog argument.
        compose.onNodeWithText("ls -a /var/log/syslog").assertExists()
        // Turning on -l appends it after -a, and picking the argument chip swaps the path, giving
        // "ls -a -l ./target_file.txt".
        compose.onNodeWithText("-l").performClick()
        compose.onNodeWithText("./target_file.txt").performClick()
        compose.onNodeWithText("ls -a -l ./target_file.txt").assertExists()

        compose.onNodeWithText("Copy command").performClick()
        assertEquals("ls -a -l ./target_file.txt", clip)
        compose.onNodeWithText("Export Markdown").performClick()
        // The export puts the built line in a bash code block under a "Built Command" heading.
        assertTrue(clip!!.contains("## Built Command\n```bash\nls -a -l ./target_file.txt\n```\n"))
        // Tapping an example line copies that line as it stands.
        compose.onNodeWithText("ls -lh /var/log").performClick()
        assertEquals("ls -lh /var/log", clip)
    }

    @Test
    fun nonVipCopyShowsUnlockPopupAndKeepsClipboard() {
        assertTrue(AnGuoParams.fetch(app))
        // A known clip is set first, so an unchanged clipboard proves the copy did not run.
        clipboard.setPrimaryClip(ClipData.newPlainText("before", "before"))
        open("ls")
        compose.onNodeWithText("Copy command").performClick()
        compose.onNodeWithText("Watch video").assertExists()
        assertEquals("before", clip)
    }

    @Test
    fun heartShowsServerStateAndVipToggleFlipsIt() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, true)
        // was keeps the server's earlier state for the finally block to restore.
        val was = Backend.favourite(9, true) // tar
        try {
            open("tar")
            // The heart's state arrives from the server after the page opens, so the test waits
            // for the "In favorites" description.
            waitFor { compose.onAllNodes(hasContentDescription("In favorites")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("In favorites").performClick()
            // The toast shows once the server has answered the toggle.
            waitFor { ShadowToast.getTextOfLatestToast() == "Removed from favorites" }
            compose.onNodeWithContentDescription("Add to favorites").assertExists()
            assertFalse(Backend.isFavourite(9))
        } finally {
            Backend.favourite(9, was)
        }
    }
}
