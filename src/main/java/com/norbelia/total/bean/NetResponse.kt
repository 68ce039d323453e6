package com.norbelia.total.bean

/**
 * Common part of every server answer: code 20000 is success; message explains any other code.
 */
open class NetResponse(val code: Int = 0, val message: String = "")

/**
 * A server answer carrying data.
 */
class NetDataResponse<T>(val data: T) : NetResponse()
