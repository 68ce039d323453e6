package com.norbelia.total.interfacee

/**
 * The choices of the unlock popup.
 */
interface OpenVipTipsDialogListener {
    fun onLookADClick()

    fun onOpenVipClick()

    fun onCancelClick() {}
}
