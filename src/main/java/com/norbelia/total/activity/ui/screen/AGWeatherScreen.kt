/*
 * Shows the day's weather from AGLiveIndexViewModel inside an AGBack frame titled ag_weather. The
 * screen reads dailyWeather and isAllowPositionStatus from the view model during composition and
 * picks one of three layouts in a single centered, spaced column.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.viewmodel.AGLiveIndexViewModel

/**
 * The weather screen: the day's weather once loaded, a progress line while loading, else a request for location.
 */
@Composable
fun AGWeatherScreen(viewModel: AGLiveIndexViewModel) {
    // Read once per composition. All branches below use this snapshot.
    val weather = viewModel.dailyWeather.value
    AGBack(R.string.ag_weather) {
        Column(
            Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Branches are tested in order, so loaded weather is shown even while a new request is
            // loading. With no weather and isLoading false, the refusal text shows whether the
            // request was refused or failed, for example RefreshState(false, false).
            when {
                weather != null -> {
                    Text(weather.city, style = MaterialTheme.typography.headlineSmall)
                    Text(weather.date)
                    Text(weather.weather, style = MaterialTheme.typography.headlineMedium)
                    // The maximum fills the string's first placeholder and the minimum its second.
                    Text(stringResource(R.string.ag_weather_temperature, weather.temperature_max, weather.temperature_min))
                    Text(stringResource(R.string.ag_weather_humidity, weather.humidity))
                    Text(stringResource(R.string.ag_weather_wind, weather.wind))
                }
                viewModel.isAllowPositionStatus.value.isLoading -> {
                    CircularProgressIndicator()
                    Text(stringResource(R.string.ag_weather_waiting))
                }
                else -> Text(stringResource(R.string.ag_weather_refused))
            }
        }
    }
}
