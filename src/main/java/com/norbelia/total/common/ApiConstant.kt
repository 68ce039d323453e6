package com.norbelia.total.common

import android.content.Context
import com.norbelia.total.R

/**
 * Addresses of the backend.
 */
object ApiConstant {

    /** The page the share message links to: the app's store page. */
    const val APP_SHARE_URL = "https://play.google.com/store/apps/details?id=com.norbelia.linux.cmd"

    /** System property that points the app at another backend (the start command and the tests set it). */
    const val BASE_URL_PROPERTY = "anguo.base_url"

    /** The backend's address: the system property where set, else the base_url resource. */
    fun baseUrl(context: Context): String = System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.base_url)
}
