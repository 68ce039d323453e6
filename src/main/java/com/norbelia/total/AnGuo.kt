package com.norbelia.total

import android.app.Application

/**
 * Entry point of the library: start-up, privacy consent and the splash.
 */
object AnGuo {

    fun init(app: Application) {
    }
}
