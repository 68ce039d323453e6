package com.norbelia.total.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hjq.toast.Toaster
import com.norbelia.total.R

/**
 * Clipboard helper.
 */
object CopyTextUtils {

    /** Puts text on the clipboard as plain text and toasts that it was copied. */
    fun copyTextToBoardAndShowOk(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toaster.show(R.string.ag_copied)
    }
}
