package com.norbelia.total.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norbelia.total.bean.NetWorkParams
import com.norbelia.total.common.ApiConstant
import com.norbelia.total.di.NetModule
import com.tencent.mmkv.MMKV
import okhttp3.Request

/**
 * The network parameters of this app, as last fetched from the server (null before). The last answer is kept,
 * so that a start without the network, or before the fetch returns, has them too.
 */
object AnGuoParams {
    private const val KEY = "anguo_network_params"

    @Volatile
    var netWorkParams: NetWorkParams? = null

    /** The parameters kept from the last fetch, if any. */
    fun load() {
        MMKV.defaultMMKV().decodeString(KEY, null)?.let { netWorkParams = Gson().fromJson(it, NetWorkParams::class.java) }
    }

    /** GET api/v1/app/params on the calling thread; true when the server answered with parameters. */
    fun fetch(context: Context): Boolean {
        val url = ApiConstant.baseUrl(context) + "api/v1/app/params?app_key=${context.packageName}&platform=android"
        val body = NetModule.provideOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() } ?: return false
        val json = JsonParser.parseString(body).asJsonObject
        if (json.get("code")?.asInt != 20000) return false
        netWorkParams = Gson().fromJson(json.get("data"), NetWorkParams::class.java)
        MMKV.defaultMMKV().encode(KEY, json.get("data").toString())
        return true
    }
}
