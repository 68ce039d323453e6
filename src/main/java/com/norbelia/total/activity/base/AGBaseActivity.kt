package com.norbelia.total.activity.base

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.norbelia.total.bean.ActionBarAndStatusBar

/**
 * Base of the library's and the app's screens. A subclass picks its bars with getActionBarAndStatusBar.
 */
open class AGBaseActivity : AppCompatActivity() {

    open fun getActionBarAndStatusBar(): ActionBarAndStatusBar = ActionBarAndStatusBar.JustStatusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (getActionBarAndStatusBar()) {
            ActionBarAndStatusBar.FullScreen -> window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ActionBarAndStatusBar.JustStatusBar -> supportActionBar?.hide()
        }
    }
}
