package com.norbelia.linux.cmd

import com.norbelia.total.AnGuo
import unnamed.AppInitializer
import unnamed.BaseApplication

class MyApp : BaseApplication() {

    /**
     * Both initializers run after super.onCreate(), in this order, once per process start.
     */
    override fun onCreate() {
        super.onCreate()
        AppInitializer.instance.init(this)
        AnGuo.init(this)
    }

}
