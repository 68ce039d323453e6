/*
 * Shows an XPopup popup whose Compose content offers a VIP purchase, a rewarded-ad alternative and
 * a cancel action. onCreate inflates the compose_all layout, finds its ComposeView and passes it
 * to initView, which sets the Compose content. AGPayUtils.canUsePay() and AnGuoAds.canUseAd() are
 * read during composition to decide which sections appear. The purchase and ad buttons call the
 * listener and then dismiss, while cancel only dismisses. funName only chooses which description
 * string the ad section shows.
 */
package com.norbelia.total.dialog

import android.content.Context
import android.text.TextUtils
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
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.pay.AGPayUtils
import com.lxj.xpopup.core.BasePopupView

/**
 * listener receives the purchase and ad clicks; funName is read only to pick the ad section's
 * description text.
 */
class OpenVipTipsPopupwindows(
    context: Context,
    val listener: OpenVipTipsDialogListener,
    val funName: String
) : BasePopupView(context) {
    /**
     * The returned layout must contain a ComposeView with id composeView, because onCreate looks
     * it up by that id.
     */
    override fun getInnerLayoutId(): Int {
        return R.layout.compose_all
    }

    override fun onCreate() {
        super.onCreate()
        // The lateinit composeView is assigned here, before initView, because reading it earlier
        // would throw UninitializedPropertyAccessException.
        composeView = findViewById(R.id.composeView)
        initView(composeView)
    }

    private fun initView(composeView: ComposeView) {
        composeView.setContent {

            // clip comes before background, so the main-colour fill is drawn with the 20dp rounded
            // corners and the 20dp padding sits inside it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(AG_COLOR_MAIN)
                    .padding(
                        20.dp
                    )
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The whole VIP section, including its buy button, is composed only when
                    // payment is usable.
                    if (AGPayUtils.canUsePay()) {

                        // vip 功能
                        Text(
                            text = stringResource(R.string.vip_function),
                            color = COLOR_WHITE, fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // vip 功能描述
                        AnGuoParams.netWorkParams?.vip_membership_privileges?.let {
                            if (it.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = it,
                                    color = COLOR_WHITE, fontSize = 14.sp
                                )
                            }
                        }

                        // vip 按钮
                        Spacer(modifier = Modifier.height(20.dp))
                        // The listener is notified before dismiss, so it gets the click even
                        // though the popup closes right after.
                        Button(onClick = {
                            listener.onOpenVipClick()
                            dismiss()
                        }, colors = ButtonDefaults.buttonColors(backgroundColor = COLOR_WHITE),
                            shape = RoundedCornerShape(7.dp), content = {
                                Text(
                                    text = stringResource(R.string.buy_vip),
                                    color = AG_COLOR_MAIN, fontSize = 16.sp
                                )
                            })

                    }

                    // The divider appears only when both the VIP and ad sections are shown; with
                    // just one of them, no separator is drawn.
                    if (AnGuoAds.canUseAd() && AGPayUtils.canUsePay()) {
                        Spacer(modifier = Modifier.height(30.dp))
                        Divider(color = COLOR_WHITE)
                        Spacer(modifier = Modifier.height(30.dp))
                    }

                    // The ad section does not depend on payment; if neither check passes, only the
                    // cancel button is left.
                    if (AnGuoAds.canUseAd()) {

                        // 看广告
                        Text(
                            text = stringResource(R.string.look_reward_ad_desc),
                            color = COLOR_WHITE, fontSize = 18.sp,
                            fontWeight = FontWeight.Bold

                        )
                        // The next text uses permanent_look_reward_ad_desc when funName is
                        // non-empty (TextUtils.isEmpty is true for null or zero length), otherwise
                        // vip_function_test.
                        Spacer(modifier = Modifier.height(10.dp))
                        // 功能
                        Text(
                            text = stringResource(
                                if (!TextUtils.isEmpty(funName)) R.string.permanent_look_reward_ad_desc else R.string.vip_function_test
                            ),
                            color = COLOR_WHITE, fontSize = 14.sp
                        )

                        // 看广告 按钮
                        Spacer(modifier = Modifier.height(20.dp))
                        // As with the buy button, the ad click is reported first and the popup is
                        // then dismissed.
                        Button(onClick = {
                            listener.onLookADClick()
                            dismiss()
                        },
                            colors = ButtonDefaults.buttonColors(backgroundColor = COLOR_WHITE),
                            shape = RoundedCornerShape(7.dp),
                            content = {
                                Text(
                                    text = stringResource(R.string.task_look_video),
                                    color = AG_COLOR_MAIN, fontSize = 16.sp
                                )
                            })


                    }


                    // The cancel area is composed in every case, whatever the pay and ad checks
                    // return.
                    Spacer(modifier = Modifier.height(30.dp))
                    // Cancel only closes the popup and calls no listener method, so the listener
                    // hears nothing from this choice.
                    TextButton(
                        onClick = {
                            dismiss()
                        },
                        colors = ButtonDefaults.textButtonColors(contentColor = COLOR_WHITE),
                        content = {
                            Text(
                                text = stringResource(R.string.cancel_buy_vip),
                                color = COLOR_WHITE, fontSize = 16.sp
                            )

                        }
                    )

                }
            }
        }


    }

    /**
     * Assigned in onCreate; initView takes it as a parameter rather than reading the field.
     */
    lateinit var composeView: ComposeView

}
