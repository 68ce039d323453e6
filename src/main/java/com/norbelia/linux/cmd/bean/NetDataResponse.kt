/*
 * NetResponse subtype whose data field wraps a single payload of type T.
 */
package com.norbelia.linux.cmd.bean

data class NetDataResponse<T>(
    val data: T,
) : NetResponse()
