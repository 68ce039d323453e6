package com.norbelia.total.activity.base

import android.view.Menu
import android.view.MenuItem

import com.norbelia.total.AnGuo
import com.norbelia.total.bean.ActionBarAndStatusBar

open class AGMenuAdActivity : AGMainActivity() {

    override fun getActionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.ActionMainBar
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes Android display the options menu with the items AnGuo added to it.
        AnGuo.onCreateOptionsMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AnGuo.onOptionsItemSelected(item, this)
        // False lets normal item processing continue.
        return false
    }
}
