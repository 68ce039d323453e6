package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface of the backend (NetModule.provideAGWeatherApi). */
interface AGWeatherApi {

    /** The day's weather at latitude/longitude; without them, where the backend places the caller. */
    @GET("api/v1/weather/daily")
    suspend fun getDailyWeather(@Query("latitude") latitude: String?, @Query("longitude") longitude: String?): NetDataResponse<FreeWeather>
}
