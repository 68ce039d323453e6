package com.norbelia.total.utils

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Toolbar helper.
 */
object ToolbarUtils {

    /** Makes toolbar the activity's action bar with the title and a back arrow that finishes the activity. */
    fun setToolbar(activity: AppCompatActivity, @StringRes title: Int, toolbar: Toolbar) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
