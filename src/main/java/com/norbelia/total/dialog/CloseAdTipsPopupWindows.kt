/*
 * A popup from the XPopup library whose content is a Compose tree hosted in a ComposeView.
 * getInnerLayoutId supplies the layout, onCreate finds the ComposeView in it, and initView sets
 * the content, in that order. A VIP section appears when payment can be used and an ad section
 * when ads can be used, with a divider only when both are present. A cancel text is always shown.
 * Each section's button reports the choice to the listener and then dismisses the popup.
 */
package com.norbelia.total.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_666666
import com.norbelia.total.ui.COLOR_999999
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.pay.AGPayUtils
import com.lxj.xpopup.core.BasePopupView

/**
 * 去除广告弹窗
 */
class CloseAdTipsPopupWindows(
    context: Context,
    val listener: CloseAdTipsDialogListener
) : BasePopupView(context) {
    private val TAG = "CloseAdTipsDialogListener"

    /**
     * This layout must hold a ComposeView with the id composeView, which onCreate looks up.
     */
    override fun getInnerLayoutId(): Int = R.layout.compose_all


    override fun onCreate() {
        super.onCreate()
        // composeView is lateinit and first assigned here; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        composeView = findViewById(R.id.composeView)
        initView(composeView)
    }

    lateinit var composeView: ComposeView

    private fun initView(composeView: ComposeView) {
        composeView.setContent {
            // clip comes before background, so the white fill gets the 20dp rounded corners.
            // padding comes after, so the 20dp inset sits inside the white card.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(color = COLOR_WHITE)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (AGPayUtils.canUsePay()) {
                    Text(
                        stringResource(R.string.vip_function),
                        color = COLOR_666666,
                        fontSize = 18.sp
                    )
                    // netWorkParams may be null, and the safe call then gives null. isNullOrEmpty
                    // hides both the privileges text and its spacer for null or an empty string.
                    val vipMembershipPrivileges =
                        AnGuoParams.netWorkParams?.vip_membership_privileges
                    if (!vipMembershipPrivileges.isNullOrEmpty()) {
                        Spacer(
                            Modifier.height(
                                height = 5.dp
                            )
                        )
                        Text(
                            text = vipMembershipPrivileges,
                            color = COLOR_666666,
                            fontSize = 14.sp
                        )
                    }
                    Spacer(
                        Modifier.height(
                            height = 5.dp
                        )
                    )
                    // The listener is told before dismiss is called; this button and the ad button
                    // share the rounded 7dp main-colour styling.
                    Text(
                        text = stringResource(R.string.member_to_advertise),
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(
                                color = AG_COLOR_MAIN
                            )
                            .padding(
                                horizontal = 10.dp,
                                vertical = 5.dp
                            )
                            .clickable(
                                enabled = true,
                                onClick = {
                                    listener.onOpenVipClick()
                                    dismiss()
                                }
                            ),
                        color = COLOR_WHITE,
                        fontSize = 18.sp
                    )
                }

                // The divider block is 15dp of space, a 1dp grey line, then 15dp of space, and is
                // drawn only when both sections above and below are present.
                if (AnGuoAds.canUseAd() && AGPayUtils.canUsePay()) {
                    Spacer(
                        modifier = Modifier
                            .height(height = 15.dp)
                    )
                    // background comes after the horizontal padding, so the grey line spans the
                    // full width minus 10dp on each side.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(
                                height = 1.dp
                            )
                            .padding(
                                horizontal = 10.dp
                            )
                            .background(
                                color = COLOR_999999
                            )
                    )
                    Spacer(
                        Modifier
                            .height(height = 15.dp)
                    )
                }

                // The ad section appears only when ads can be used; its button reports
                // onOpenVipAndLookAdClick and then dismisses.
                if (AnGuoAds.canUseAd()) {

                    Text(
                        stringResource(R.string.look_full_ad_get),
                        color = COLOR_333333,
                        fontSize = 18.sp
                    )
                    Spacer(
                        Modifier
                            .height(height = 5.dp)
                    )

                    Text(
                        text = stringResource(R.string.member_to_advertise_desc2),
                        color = COLOR_666666,
                        fontSize = 14.sp
                    )

                    Spacer(
                        Modifier
                            .height(height = 5.dp)
                    )

                    Text(
                        text = stringResource(R.string.look_ad),
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(
                                color = AG_COLOR_MAIN
                            )
                            .padding(
                                horizontal = 10.dp,
                                vertical = 5.dp
                            )
                            .clickable(
                                enabled = true,
                                onClick = {
                                    listener.onOpenVipAndLookAdClick()
                                    dismiss()
                                }
                            ),
                        color = COLOR_WHITE,
                        fontSize = 18.sp
                    )
                }
                // This spacer and the cancel text are always shown; if neither payment nor ads can
                // be used, they are the popup's only content.
                Spacer(
                    Modifier
                        .height(height = 15.dp)
                )

                // Cancel only dismisses the popup and calls no listener method.
                Text(
                    text = stringResource(R.string.ui_cancel),
                    modifier = Modifier.clickable(enabled = true, onClick = {
                        dismiss()
                    }),
                    color = COLOR_999999,
                    fontSize = 12.sp
                )


            }
        }
    }


}
