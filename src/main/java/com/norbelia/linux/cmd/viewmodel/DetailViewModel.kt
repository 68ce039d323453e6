/*
 * Tracks one LinuxBean and whether it is a favorite. init must run before checkFavorite or
 * toggleFavorite, since both read the lateinit mLinuxBean. loadFavorite sets favoriteState from
 * the server's answer. toggleFavorite flips it locally after a successful call. Failures leave
 * favoriteState unchanged and go to the default onNetRequestErr.
 */
package com.norbelia.linux.cmd.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.hjq.toast.Toaster
import com.norbelia.linux.cmd.R
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.bean.NetResponse
import repository.NetDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel class DetailViewModel @Inject constructor(private val repository: NetDataRepository, private val context: Application) :
    BaseNetViewModel() {
    val favoriteState = mutableStateOf(false)
    lateinit var mLinuxBean: LinuxBean


    fun init(data: LinuxBean) {
        mLinuxBean = data
    }

    fun checkFavorite() {
        loadFavorite(mLinuxBean.id)
    }

    fun loadFavorite(id: Int) {
        launchNetRequest(
            { repository.checkFavorite(id) },
            {
                val data = it.data
                favoriteState.value = data.isFavorite
            }
        )
    }


    /**
     * The response body is ignored. For example, false becomes true and shows favorite_added,
     * while true becomes false and shows favorite_removed.
     */
    fun toggleFavorite() {
        launchNetRequest(
            { repository.toggleFavorite(mLinuxBean.id) },
            { _: NetResponse ->
                favoriteState.value = !favoriteState.value
                if (favoriteState.value) {
                    Toaster.show(R.string.favorite_added)
                } else {
                    Toaster.show(R.string.favorite_removed)
                }
            }
        )
    }
}
