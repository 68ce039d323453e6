/*
 * Application subclass, extending Hilt_MyApp, that runs the base onCreate before initializing
 * AppInitializer and AnGuo with itself.
 */
package com.norbelia.linux.cmd

import com.norbelia.total.AnGuo
import unnamed.AppInitializer

class MyApp : Hilt_MyApp() {

    override fun onCreate() {
        super.onCreate()
        AppInitializer.instance.init(this)
        AnGuo.init(this)
    }

}
