package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWeatherApi
import javax.inject.Inject

/**
 * The day's weather from the backend: at a position, or where the backend places the caller.
 */
class AGWeatherRepository @Inject constructor(private val api: AGWeatherApi) {

    suspend fun getDailyWeatherByPosition(latitude: String, longitude: String) = api.getDailyWeather(latitude, longitude)

    suspend fun getDailyWeather() = api.getDailyWeather(null, null)
}
