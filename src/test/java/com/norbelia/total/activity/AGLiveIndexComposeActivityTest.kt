/*
 * Tests the weather screen AGLiveIndexComposeActivity against the stub server, once with location
 * permissions granted and once without. With permissions, it expects the day's weather from the
 * server. Without them, it expects the refusal toast and text, and no request.
 */
package com.norbelia.total.activity

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import com.norbelia.total.R
import com.norbelia.total.viewmodel.AGLiveIndexViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.Backend

@RunWith(RobolectricTestRunner::class)
class AGLiveIndexComposeActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withLocationTheDaysWeatherFromTheServerIsShown() {
        Backend.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Robolectric.buildActivity(AGLiveIndexComposeActivity::class.java).setup()
        // The fetch completes asynchronously, so waitUntil polls for up to ten seconds for the
        // city name before the other nodes are checked. The city, the condition and the two
        // temperature values 12 and 3 come from the stub server's data.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sample City").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sunny").assertExists()
        compose.onNodeWithText(app.getString(R.string.ag_weather_temperature, 12, 3)).assertExists()
    }

    @Test
    fun refusedShowsTheToastAndRequestsNothing() {
        Backend.start()
        val activity = Robolectric.buildActivity(AGLiveIndexComposeActivity::class.java).setup().get()
        // No permission is granted here, so the refusal path runs; ten rounds of idling and 30 ms
        // sleeps give it time to post the toast.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        assertEquals(app.getString(R.string.permission_location_refuse), ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText(app.getString(R.string.ag_weather_refused)).assertExists()
        // No weather was fetched: the screen's view model has none.
        assertNull(ViewModelProvider(activity)[AGLiveIndexViewModel::class.java].dailyWeather.value)
    }
}
