package com.norbelia.total.bean

/**
 * The day's weather as the backend's api/v1/weather/daily serves it.
 */
data class FreeWeather(
    val city: String = "",
    val date: String = "",
    val weather: String = "",
    val temperature_max: Int = 0,
    val temperature_min: Int = 0,
    val humidity: Int = 0,
    val wind: String = "",
)
