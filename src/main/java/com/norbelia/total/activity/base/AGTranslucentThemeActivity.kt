package com.norbelia.total.activity.base

import android.os.Bundle
import android.view.WindowManager

/**
 * Base of a page drawn under a translucent status bar (the Pangle splash).
 */
open class AGTranslucentThemeActivity : AGBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
