/*
 * A TextView that builds its own rounded, translucent background.
 */
package com.norbelia.total.view.round

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

/**
 * A TextView on a rounded, half-transparent dark background.
 */
class RoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    /**
     * Runs after the TextView constructor, so any background set through XML attributes is
     * replaced.
     */
    init {
        background = GradientDrawable().apply {
            // 16 dp converted to pixels with the view's density.
            cornerRadius = 16 * resources.displayMetrics.density
            setColor(0x80000000.toInt())
        }
    }
}
