package com.norbelia.total.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norbelia.total.bean.NetWorkParams
import com.norbelia.total.common.ApiConstant
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The network parameters of this app, as last fetched from the server (null before).
 */
object AnGuoParams {
    @Volatile
    var netWorkParams: NetWorkParams? = null

    /** GET api/v1/app/params on the calling thread; true when the server answered with parameters. */
    fun fetch(context: Context): Boolean {
        val url = ApiConstant.baseUrl(context) + "api/v1/app/params?app_key=${context.packageName}&platform=android"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() } ?: return false
        val json = JsonParser.parseString(body).asJsonObject
        if (json.get("code")?.asInt != 20000) return false
        netWorkParams = Gson().fromJson(json.get("data"), NetWorkParams::class.java)
        return true
    }
}
