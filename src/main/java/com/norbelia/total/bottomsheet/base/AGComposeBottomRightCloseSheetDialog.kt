/*
 * Shows a bottom dialog whose whole content is drawn in Compose. onCreate drops the title, and
 * onCreateView builds a white column with rounded top corners: a close row first, then the
 * subclass's bottomContent. onStart then pins the window to the bottom, full width, with a
 * transparent background so the rounded corners show.
 */
package com.norbelia.total.bottomsheet.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.norbelia.total.R

/**
 * A dialog at the bottom of the screen showing the subclass's bottomContent under a close button at the top right.
 */
abstract class AGComposeBottomRightCloseSheetDialog : DialogFragment() {

    /**
     * Called with the column's scope. Null leaves only the close button.
     */
    abstract val bottomContent: (@Composable ColumnScope.() -> Unit)?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog's title area so the Compose view fills the window.
        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     * Returns a ComposeView in place of an inflated layout. Its content is set when the view is
     * created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(
                    Modifier.fillMaxWidth()
                        .background(androidx.compose.ui.graphics.Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .padding(16.dp)
                ) {
                    Box(Modifier.fillMaxWidth()) {
                        // Aligned to the row's top-end corner. Tapping it dismisses the dialog.
                        IconButton(onClick = { dismiss() }, modifier = Modifier.align(Alignment.TopEnd)) {
                            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.ag_close))
                        }
                    }
                    // Runs in the Column's scope, so the subclass content is stacked below the
                    // close row.
                    bottomContent?.invoke(this)
                }
            }
        }

    /**
     * The dialog's window exists by onStart, so the bottom gravity and size are applied before the
     * dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // Full width, and only as tall as the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the column's rounded top corners show over the
            // screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
