/*
 * Shows the weather screen as Compose content backed by an activity-scoped view model. It then
 * passes this activity to the view model's initPermission.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.AGWeatherScreen
import com.norbelia.total.viewmodel.AGLiveIndexViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AGLiveIndexComposeActivity : Hilt_AGLiveIndexComposeActivity() {

    private val agWeatherViewModel: AGLiveIndexViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGWeatherScreen(agWeatherViewModel)
        }
        // Called after setContent, so the screen content is already set when this runs.
        agWeatherViewModel.initPermission(this)
    }
}
