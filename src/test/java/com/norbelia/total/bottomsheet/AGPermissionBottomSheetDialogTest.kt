/*
 * Tests the sheet that AnGuo.requestADPermission shows for ad permissions. It lists only
 * permissions not yet granted, and its allow-all button asks for exactly those. The sheet closes
 * once they are granted and is not shown when nothing is missing. A copy restored after the
 * activity is recreated removes itself.
 */
package com.norbelia.total.bottomsheet

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.activity.AGMoreFunctionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AGPermissionBottomSheetDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsOnlyMissingAdPermissionsAndAllowAllClosesOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        // Phone state is granted beforehand, so only location should be listed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(AGMoreFunctionActivity::class.java).setup().get()
        // Reads the sheets currently held by the activity's fragment manager.
        fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<AGPermissionBottomSheetDialog>()

        AnGuo.requestADPermission(activity)
        compose.onNodeWithText(app.getString(R.string.ag_permission_location_name)).assertExists()
        compose.onNodeWithText(app.getString(R.string.ag_permission_phone_name)).assertDoesNotExist()

        compose.onNodeWithText(app.getString(R.string.authorize_all)).performClick()
        // Only coarse location is requested, not fine location.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Granting alone is not enough for the check below; the main looper must run so the sheet
        // can react and close.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheets().isEmpty())

        // Nothing missing: nothing is shown.
        AnGuo.requestADPermission(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheets().isEmpty())
    }

    @Test
    fun aSheetRecreatedByTheSystemClosesItself() {
        // recreate rebuilds the activity, and the sheet comes back as a restored fragment; none
        // may survive.
        val controller = Robolectric.buildActivity(AGMoreFunctionActivity::class.java).setup()
        AnGuo.requestADPermission(controller.get())
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is AGPermissionBottomSheetDialog })
    }
}
