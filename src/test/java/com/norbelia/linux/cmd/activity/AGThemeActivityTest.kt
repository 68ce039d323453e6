/*
 * Runs AGThemeActivity under Robolectric, with the VIP flag set in the default MMKV store. setUp
 * makes every test start as a non-VIP on BLUE, both in memory (currentTheme) and in the stored
 * ordinal. tapGreen builds the activity and taps the Green label. The tests then compare
 * currentTheme, the stored ordinal and savedTheme with the expected colour.
 */
package com.norbelia.linux.cmd.activity

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norbelia.linux.cmd.theme.CHANGE_THEME_ORDINAL
import com.norbelia.linux.cmd.theme.ColorTheme
import com.norbelia.linux.cmd.theme.currentTheme
import com.norbelia.linux.cmd.theme.savedTheme
import com.norbelia.linux.cmd.utils.PreferenceUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.Backend

/** The theme picker: a tap applies and keeps a theme for a VIP, and shows the unlock popup otherwise. */
@RunWith(RobolectricTestRunner::class)
class AGThemeActivityTest {
    /**
     * The empty rule owns no activity; it finds the Compose content of the activity that tapGreen
     * builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, false)
        PreferenceUtils.putInt(CHANGE_THEME_ORDINAL, ColorTheme.BLUE.ordinal)
        currentTheme.value = ColorTheme.BLUE
    }

    private fun tapGreen() {
        // setup() takes the activity through create, start and resume, so its content is composed
        // before the click.
        Robolectric.buildActivity(AGThemeActivity::class.java).setup()
        compose.onNodeWithText("Green").performClick()
    }

    @Test
    fun vipTapAppliesAndStoresTheme() {
        MMKV.defaultMMKV().encode(AGVipUtils.VIP_KEY, true)
        tapGreen()
        assertEquals(ColorTheme.GREEN, currentTheme.value)
        assertEquals(ColorTheme.GREEN.ordinal, PreferenceUtils.getInt(CHANGE_THEME_ORDINAL))
        assertEquals(ColorTheme.GREEN, savedTheme())
    }

    @Test
    fun notVipWithAdsShowsUnlockPopupAndKeepsTheme() {
        // The server is started and the parameters are fetched before the tap (fetch must return
        // true), so the non-VIP path runs with them loaded.
        Backend.start()
        assertTrue(AnGuoParams.fetch(app))
        tapGreen()
        compose.onNodeWithText("Watch video").assertExists()
        // Neither the live theme nor the stored one moves from the BLUE that setUp left.
        assertEquals(ColorTheme.BLUE, currentTheme.value)
        assertEquals(ColorTheme.BLUE, savedTheme())
    }
}
