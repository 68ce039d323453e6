/*
 * Shows a dialog that offers a locked feature through a VIP purchase, a rewarded ad, or both,
 * drawn with Compose inside a DialogFragment. onCreate applies the dialog style. onCreateDialog
 * puts a ComposeView into the dialog and fills it through initView. onStart then sizes the window
 * to its content and sets its animation. Which sections appear depends on AGPayUtils.canUsePay()
 * and AnGuoAds.canUseAd(). Each action button reports to the optional listener and then dismisses
 * the dialog.
 */
package com.norbelia.total.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment

import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.pay.AGPayUtils

/**
 * The listener may be null, in which case every button only closes the dialog. funName is checked
 * only for emptiness, to choose the description under the ad heading.
 */
class OpenVipTipsDialog(
    val listener: OpenVipTipsDialogListener? = null,
    val funName: String = ""
) : DialogFragment() {

    private val TAG: String = "AGOpenVipTipsDialog"

    private fun initView(composeView: ComposeView) {
        composeView.setContent {
            Box(modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(AG_COLOR_MAIN)
                .padding(20.dp)
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The purchase section is composed only when payment is available. If it is
                    // not, the title, the privileges text and the VIP button are all left out.
                    if (AGPayUtils.canUsePay()) {
                        Text(
                            text = stringResource(R.string.vip_function),
                            color = COLOR_WHITE,
                            fontSize = 18f.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The privileges text comes from the network parameters. If netWorkParams
                        // is null, or the text is null or empty, both the text and its 10dp spacer
                        // are skipped, so no gap is left.
                        val vipMembershipPrivileges = AnGuoParams.netWorkParams?.vip_membership_privileges
                        vipMembershipPrivileges?.let {
                            if (it.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(it, color = COLOR_WHITE, fontSize = 14f.sp)
                            }
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        // The listener is notified before dismiss() is called, so its handler runs
                        // while this dialog is still showing.
                        Button(
                            onClick = {
                                listener?.onOpenVipClick()
                                dismiss()
                            },
                            shape = RoundedCornerShape(7.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = COLOR_WHITE
                            )
                        ) {
                            Text(
                                text = stringResource(id = R.string.vip_membership),
                                fontSize = 14f.sp
                            )
                        }
                    }
                    // The divider separates the two sections, so it appears only when both are
                    // shown. With payment alone or ads alone there is no divider. With neither,
                    // only the cancel button remains.
                    if (AnGuoAds.canUseAd() && AGPayUtils.canUsePay()) {
                        Spacer(modifier = Modifier.height(30.dp))
                        Divider(color = COLOR_WHITE)
                        Spacer(modifier = Modifier.height(30.dp))
                    }
                    if (AnGuoAds.canUseAd()) {
                        Text(
                            text = stringResource(id = R.string.look_reward_ad_desc),
                            color = COLOR_WHITE,
                            fontSize = 18f.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Any non-empty funName, for example "export", selects the
                        // permanent-unlock description. The default empty string selects the
                        // vip_function_test text.
                        val text =
                            if (!TextUtils.isEmpty(funName)) {
                                stringResource(id = R.string.permanent_look_reward_ad_desc)
                            } else {
                                stringResource(id = R.string.vip_function_test)
                            }
                        Text(text, color = COLOR_WHITE, fontSize = 14f.sp)
                        Spacer(modifier = Modifier.height(20.dp))
                        // This mirrors the VIP button: the listener is told about the ad choice
                        // first, and then the dialog closes.
                        Button(
                            onClick = {
                                listener?.onLookADClick()
                                dismiss()
                            },
                            shape = RoundedCornerShape(7.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = COLOR_WHITE
                            )
                        ) {
                            Text(
                                text = stringResource(id = R.string.look_reward_ad),
                                fontSize = 14f.sp,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // Cancel closes the dialog without calling the listener, so a caller sees
                    // neither choice.
                    TextButton(
                        onClick = {
                            dismiss()
                        },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = COLOR_WHITE
                        )
                    ) {
                        Text(text = stringResource(id = R.string.cancel))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the Dialog, because the dialog
        // takes its theme from this setting when it is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ag_dialog)
        // The system re-creates the dialog (rotation, process restore) through the no-argument
        // constructor, without its listener, so a re-created dialog closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing or panning when a soft keyboard
        // appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The ComposeView is built from the fragment's context and becomes the whole dialog
        // content. initView then installs the composable tree into it.
        val composeView = ComposeView(requireContext())
        dialog.setContentView(composeView)
        initView(composeView)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Both dimensions are set to WRAP_CONTENT, so the window takes the size of the
                // rounded Box instead of a size taken from the style. Doing this in onStart
                // applies it each time the dialog starts.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // Sets the enter and exit animation of the dialog window from the
                // ag_bottom_dialog_animation style.
                window.setWindowAnimations(R.style.ag_bottom_dialog_animation)
            }
        }
    }
}
