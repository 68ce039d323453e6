/*
 * One permission's system name, display text, icon and whether the user agreed.
 */
package com.norbelia.total.bean

import androidx.annotation.DrawableRes

data class PermissionBean(
    val permission: String,
    val permissionName: String,
    val permissionDesc: String,
    @DrawableRes val permissionIcon : Int,
    var isAgree : Boolean
)
