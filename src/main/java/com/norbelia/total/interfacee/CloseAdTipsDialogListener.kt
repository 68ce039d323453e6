package com.norbelia.total.interfacee

/**
 * The choices of the "remove ads" popup.
 */
interface CloseAdTipsDialogListener {
    fun onOpenVipClick()

    fun onOpenVipAndLookAdClick()
}
