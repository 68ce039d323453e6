package com.norbelia.total.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.norbelia.total.interfacee.OpenVipTipsDialogListener

/**
 * Shows the library's popups.
 */
object AGDialogUtils {
    /** The unlock popup (buy VIP / watch a reward ad); a non-empty [key] words the ad as a lasting unlock. */
    fun showOpenVipTipsPopUpWindows(activity: FragmentActivity, key: String, listener: OpenVipTipsDialogListener) {
        XPopup.Builder(activity).isViewMode(true).asCustom(OpenVipTipsPopupwindows(activity, listener, key)).show()
    }
}
