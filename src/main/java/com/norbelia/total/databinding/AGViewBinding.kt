package com.norbelia.total.databinding

import android.view.View

/**
 * A view binding (written by hand here, in ViewBinding's generated form): its root view.
 */
interface AGViewBinding {
    fun getRoot(): View
}
