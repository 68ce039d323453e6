/*
 * Requests the integral total for this device and app through AGIntegralRepository and publishes
 * it as Compose state. integralRank collects the device ID and app name, runs the call through
 * launchNetRequest, stores data.total_fraction in totalIntegral on success, and passes only the
 * failure message on.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableLongStateOf
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import i9.o_2

@StabilityInferred(parameters = 0)
class AGAGAppMarketViewModelModel(
    val mRepository: AGIntegralRepository
) : BaseNetViewModel() {
    /**
     * Stays 0 until a successful integralRank response overwrites it, and a failed request leaves
     * the previous value in place.
     */
    val totalIntegral: MutableLongState = mutableLongStateOf(0L)

    // 限制积分分数
    val limitFraction = 1000

    fun integralRank(context: Context) {
        val uniqueDeviceID = DeviceUtils.getUniqueDeviceId(context)
        val appName = DeviceUtils.getAppName(context)
        launchNetRequest(
            request = {
                mRepository.integralRank(
                    uid = uniqueDeviceID,
                    packageName = context.packageName,
                    appName = appName
                )
            },
            success = {
                totalIntegral.value = it.data.total_fraction
            },
            failed = {
                _, msg ->
                o_2.j(msg)
            }
        )
    }
}
