/*
 * NetResponse subtype whose data is a NetListData page of T items.
 */
package com.norbelia.linux.cmd.bean

data class NetPaginationResponse<T>(
    val data: NetListData<T>,
) : NetResponse()
