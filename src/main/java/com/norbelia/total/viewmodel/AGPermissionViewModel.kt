/*
 * Holds a Compose-observable list of permission entries and requests them through XXPermissions.
 * init must fill the list first, because results are matched only against its entries. After each
 * request, granted entries are marked agreed, and the callback fires only once every entry in the
 * list is agreed.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import com.hjq.permissions.XXPermissions
import com.norbelia.total.bean.PermissionBean

/**
 * The permissions a sheet asks for; requests one or all of them and calls back once every one is granted.
 */
class AGPermissionViewModel : ViewModel() {

    val mPermissionList = mutableStateListOf<PermissionBean>()

    fun init(list: List<PermissionBean>) {
        mPermissionList.clear()
        mPermissionList.addAll(list)
    }

    fun requestPermission(context: Context, permission: String, onAllOk: () -> Unit) =
        request(context, listOf(permission), onAllOk)

    fun requestAllPermission(context: Context, onAllOk: () -> Unit) =
        request(context, mPermissionList.filter { !it.isAgree }.map { it.permission }, onAllOk)

    private fun request(context: Context, permissions: List<String>, onAllOk: () -> Unit) {
        XXPermissions.with(context).permission(*permissions.toTypedArray()).request { granted, _ ->
            for (i in mPermissionList.indices) {
                // Entries are replaced with copies rather than changed in place, so the state list
                // notifies Compose of the change.
                if (mPermissionList[i].permission in granted) mPermissionList[i] = mPermissionList[i].copy(isAgree = true)
            }
            if (mPermissionList.all { it.isAgree }) onAllOk()
        }
    }
}
