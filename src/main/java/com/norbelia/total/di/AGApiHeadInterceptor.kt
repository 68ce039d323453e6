/*
 * Copies every entry of AGConstant.addHeaders onto each request before proceeding; addHeader
 * appends, so any header the request already has is kept alongside.
 */
package com.norbelia.total.di

import com.norbelia.total.common.AGConstant
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 头部信息拦截器
 */
class AGApiHeadInterceptor : Interceptor {

    private val TAG = "NetApiHeadInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        AGConstant.addHeaders.forEach {
            builder.addHeader(it.key, it.value)
        }
        return chain.proceed(builder.build())
    }

}
