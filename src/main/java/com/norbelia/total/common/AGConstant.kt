package com.norbelia.total.common

/**
 * Shared constants of the library. addHeaders: headers AGApiHeadInterceptor puts on every request.
 */
object AGConstant {
    val addHeaders: Map<String, String> = mapOf("platform" to "android")
}
