/*
 * NetResponse subtype whose data field holds an ArrayList of T items.
 */
package com.norbelia.linux.cmd.bean

data class NetDataListResponse<T>(
    val data: ArrayList<T>,
) : NetResponse()
