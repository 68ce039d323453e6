/*
 * Holds Compose state for a weather screen: a nullable daily forecast and a two-flag RefreshState
 * status. initPermission requests fine and coarse location through an interceptor that shows the
 * weather_location text. The daily weather is loaded only when both permissions are granted. A
 * partial grant or a refusal of both sets the status to (false, false) and shows a toast.
 * getDailyWeatherByPosition is separate: it forwards the repository result to the caller's
 * callbacks and changes no state.
 */
package com.norbelia.total.viewmodel

import android.Manifest
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.norbelia.total.R
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.RefreshState
import com.norbelia.total.interceptor.XXPermissionInterceptor
import com.norbelia.total.repository.AGWeatherRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import com.hjq.toast.Toaster

import javax.inject.Inject

class AGLiveIndexViewModel @Inject constructor(val mRepository: AGWeatherRepository) : BaseNetViewModel() {
    /**
     * This is null until the first successful load, and a failed load leaves the previous value in
     * place.
     */
    val dailyWeather = mutableStateOf<FreeWeather?>(null)
    val isAllowPositionStatus = mutableStateOf(RefreshState())

    fun getDailyWeatherByPosition(latitude: String, longitude: String, onSuccess: (freeWeather: FreeWeather) -> Unit, onError: (errorMsg: String) -> Unit) {
        // Only response.data and the error message reach the callbacks, and the numeric error code
        // is dropped.
        launchNetRequest({ mRepository.getDailyWeatherByPosition(latitude, longitude) }, { response -> onSuccess(response.data) }, { _: Int, msg: String -> onError(msg) })
    }

    fun initPermission(context: Context) {
        val permission = XXPermissions.with(context)
        val locationRequest = permission.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val permissionInterceptor = XXPermissionInterceptor(context.getString(R.string.weather_location), context.getString(R.string.weather_location))
        val interceptedRequest = locationRequest.interceptor(permissionInterceptor)
        interceptedRequest.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            // all is false when only one of the two permissions was granted, which this screen
            // treats as a refusal.
            if (!all) {
                isAllowPositionStatus.value = RefreshState(false, false)
                Toaster.showShort(R.string.permission_location_refuse)
                return
            }
            getDailyWeather()
            }

            // Refusing both permissions reaches only onDenied: the same refusal as above.
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                // A single denied permission does nothing here.
                if (permissions.size == 2) onGranted(permissions, false)
            }
        })
    }

    private fun getDailyWeather() {
        // The status is (true, false) while loading, and the callbacks set (false, true) on
        // success or (false, false) on failure.
        isAllowPositionStatus.value = RefreshState(true, false)
        launchNetRequest(
            { mRepository.getDailyWeather() }, { response ->
                isAllowPositionStatus.value = RefreshState(false, true)
                dailyWeather.value = response.data
            }, { _: Int, msg: String ->
                isAllowPositionStatus.value = RefreshState(false, false)
                Toaster.showShort(msg)
            })
    }
}
