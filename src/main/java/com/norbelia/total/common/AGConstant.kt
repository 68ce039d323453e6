package com.norbelia.total.common

import com.norbelia.total.AGBase
import com.norbelia.total.utils.AppUtils

/**
 * Values every API request carries.
 */
object AGConstant {
    /** The app's package and version, sent as headers with each request. */
    val addHeaders: Map<String, String>
        get() = mapOf(
            "app-package" to AGBase.mContext.packageName,
            "app-version" to AppUtils.getVersionName(AGBase.mContext)
        )
}
