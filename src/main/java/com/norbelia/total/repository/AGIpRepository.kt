/*
 * Forwards the suspend isChina call to the injected AGIpApi and returns its
 * NetDataResponse<IsChina> unchanged, without caching or mapping.
 */
package com.norbelia.total.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.norbelia.total.bean.IsChina
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.interfacee.net.AGIpApi

@StabilityInferred(parameters = 0)
class AGIpRepository(private val myAPi: AGIpApi) {
    suspend fun isChina(): NetDataResponse<IsChina> {
        return myAPi.isChina()
    }
}
