package com.norbelia.total.activity

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.norbelia.total.R
import org.junit.Assert.assertEquals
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
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sample City").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sunny").assertExists()
        compose.onNodeWithText(app.getString(R.string.ag_weather_temperature, 12, 3)).assertExists()
    }

    @Test
    fun refusedShowsTheToastAndRequestsNothing() {
        Backend.start()
        Robolectric.buildActivity(AGLiveIndexComposeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.permission_location_refuse), ShadowToast.getTextOfLatestToast())
        // A request would have shown the waiting line, then the weather.
        compose.onNodeWithText(app.getString(R.string.ag_weather_refused)).assertExists()
    }
}
