/*
 * Builds the network stack by hand: an OkHttp client that adds the shared headers, a Retrofit on
 * top of that client, and one service object per API interface. The providers depend on each other
 * in that order: a caller passes the client into provideRetrofit and the Retrofit into each API
 * provider. Every call builds a new instance and nothing here is cached, so sharing one client or
 * Retrofit is up to the caller.
 */
package com.norbelia.total.di

import android.app.Application
import com.norbelia.total.common.ApiConstant
import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGContactApi
import com.norbelia.total.interfacee.net.AGDebugApi
import com.norbelia.total.interfacee.net.AGExpressApi
import com.norbelia.total.interfacee.net.AGGoodsApi
import com.norbelia.total.interfacee.net.AGIntegralApi
import com.norbelia.total.interfacee.net.AGLogApi
import com.norbelia.total.interfacee.net.AGReceiptApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.interfacee.net.AGWeatherApi
import com.norbelia.total.interfacee.net.AGWithdrawApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.LinuxApi

object NetModule {

    /** The HTTP client (DaggerMyAppComponent keeps one; AnGuoParams.fetch builds its own): every request carries AGConstant.addHeaders. */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().addInterceptor(AGApiHeadInterceptor()).build()

    /** The one Retrofit: the backend's address (ApiConstant.baseUrl), Gson for the bodies. */
    fun provideRetrofit(application: Application, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(ApiConstant.baseUrl(application)).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Each provider below follows this same line. retrofit.create returns a proxy for the
     * interface, and its annotated methods become HTTP requests against the Retrofit's base URL.
     * Those requests go through its client, and the bodies are parsed with Gson.
     */
    fun provideLinuxApi(retrofit: Retrofit): LinuxApi = retrofit.create(LinuxApi::class.java)

    fun provideAGApi(retrofit: Retrofit): AGApi = retrofit.create(AGApi::class.java)

    fun provideAGBottomApi(retrofit: Retrofit): AGBottomApi = retrofit.create(AGBottomApi::class.java)

    fun provideAGContactApi(retrofit: Retrofit): AGContactApi = retrofit.create(AGContactApi::class.java)

    fun provideAGDebugApi(retrofit: Retrofit): AGDebugApi = retrofit.create(AGDebugApi::class.java)

    fun provideAGExpressApi(retrofit: Retrofit): AGExpressApi = retrofit.create(AGExpressApi::class.java)

    fun provideAGGoodsApi(retrofit: Retrofit): AGGoodsApi = retrofit.create(AGGoodsApi::class.java)

    fun provideAGIntegralApi(retrofit: Retrofit): AGIntegralApi = retrofit.create(AGIntegralApi::class.java)

    fun provideAGLogApi(retrofit: Retrofit): AGLogApi = retrofit.create(AGLogApi::class.java)

    fun provideAGReceiptApi(retrofit: Retrofit): AGReceiptApi = retrofit.create(AGReceiptApi::class.java)

    fun provideAGVipApi(retrofit: Retrofit): AGVipApi = retrofit.create(AGVipApi::class.java)

    fun provideAGWeatherApi(retrofit: Retrofit): AGWeatherApi = retrofit.create(AGWeatherApi::class.java)

    fun provideAGWithdrawApi(retrofit: Retrofit): AGWithdrawApi = retrofit.create(AGWithdrawApi::class.java)


}
