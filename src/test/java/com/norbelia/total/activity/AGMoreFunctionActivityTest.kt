/*
 * Tests the weather row of AGMoreFunctionActivity. With no app installed for WEATHER_PACKAGE, a
 * click opens its market page. Once the package manager resolves a launcher activity for that
 * package, a click starts that activity instead.
 */
package com.norbelia.total.activity

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import com.norbelia.total.R
import com.norbelia.total.utils.MoreFunctionPageUtils.WEATHER_PACKAGE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AGMoreFunctionActivityTest {

    @Test
    fun weatherRowOpensTheWeatherAppOrItsMarketPage() {
        val activity = Robolectric.buildActivity(AGMoreFunctionActivity::class.java).setup().get()
        val row = activity.findViewById<View>(R.id.ll_weather_location)
        // Shown here: this is not the weather app's own package.
        assertEquals(View.VISIBLE, row.visibility)

        // Nothing resolves the package yet, so the click falls back to the market URI.
        row.performClick()
        assertEquals("market://details?id=$WEATHER_PACKAGE", shadowOf(activity).nextStartedActivity.dataString)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(WEATHER_PACKAGE)
        // Registers a launcher activity for the package, so the next click finds it and starts
        // that component.
        shadowOf(activity.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = WEATHER_PACKAGE; name = "$WEATHER_PACKAGE.Main" }
        })
        row.performClick()
        assertEquals(ComponentName(WEATHER_PACKAGE, "$WEATHER_PACKAGE.Main"), shadowOf(activity).nextStartedActivity.component)
    }
}
