/*
 * Holds one helper, show, which makes a view visible.
 */
package com.norbelia.total.image.compat.extensions

import android.view.View

/**
 * View visibility helpers.
 */
object ViewCompat {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
