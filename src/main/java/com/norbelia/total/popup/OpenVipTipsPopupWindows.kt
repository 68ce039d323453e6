/*
 * Shows a Compose popup that lets the user unlock an action either through VIP or by spending
 * points. When it is created, it refreshes the user and points data, and it closes at once if the
 * mode is All and the user is already VIP. When a spend is requested, the cost is checked against
 * the cached total: if the total is too low, the user is sent to IntegralActivity; otherwise a
 * reduce request is made, and on success the listener is notified and the popup closes. All three
 * view models are scoped to the host activity.
 */
package com.norbelia.total.popup

import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import b9.p_2
import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.ui.compose.VipPopupContent
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel
import com.lxj.xpopup.core.BasePopupView
import ad.w_2
import android.view.View

class OpenVipTipsPopupWindows(
    val fragmentActivity: FragmentActivity,
    val listener: OpenVipTipsDialogListener,
    val launcherAndLoginSuccess: w_2,
    val costIntegralSubject: String = AGBase.mContext.getString(R.string.cost_integral_tips)
) :
    BasePopupView(fragmentActivity) {

    /**
     * Scoping to fragmentActivity means other users of this class in the same activity get the
     * same instance, and lazy delays its creation until initView first touches it.
     */
    val mViewModel: AGVipTipsPopupWindowViewModel by lazy {
        ViewModelProvider(fragmentActivity)[AGVipTipsPopupWindowViewModel::class.java]
    }

    val mLoginViewModel: AGLoginViewModel by lazy {
        ViewModelProvider(fragmentActivity)[AGLoginViewModel::class.java]
    }

    val mIntegralViewModel: AGIntegralViewModel by lazy {
        ViewModelProvider(fragmentActivity)[AGIntegralViewModel::class.java]
    }

    /**
     * This is assigned in onCreate before initView runs, so reading it earlier throws.
     */
    lateinit var composeView: ComposeView

    override fun getInnerLayoutId(): Int {
        return R.layout.compose_all
    }

    override fun onCreate() {
        super.onCreate()
        composeView = findViewById(R.id.composeView)
        initView(composeView)
    }


    private fun initView(composeView: ComposeView) {

        mViewModel.getIntegral()

        //vip
        JustOneNet.initUserInfo {
            // Only the All mode auto-closes for VIP users, so in any other mode the popup stays
            // open even when the user is VIP.
            if (listener.costIntegralMode() == UnLockFunctionMode.All && AGVipUtils.isVip()) {
                listener.onIsVip()
                dismiss()
            }
        }

        // 积分
        JustOneNet.initIntegralInfo(context)

        // 积分不足展示
        composeView.setContent {
            val context = LocalContext.current
            // The selected tab is kept only in composition memory and starts at tab 0 each time
            // this content is set.
            var tabIndex by remember { mutableIntStateOf(0) }
            // This runs on every recomposition of this scope, not just once.
            mViewModel.initTabTitles(
                integral = listener.costIntegral(),
                costIntegralMode = listener.costIntegralMode(),
                context = context
            )
            AGThemeCompose {
                val tabTitles = mViewModel.getTabTitles()
                VipPopupContent(
                    titles = tabTitles,
                    selectedIndex = tabIndex,
                    onTabSelected = { tabIndex = it },
                    listener = listener,
                    popupView = this,
                    getIntegralTotal = mViewModel.mIntegralTotal,
                    getLoginStatus = mLoginViewModel.mIsLogin,
                    reduceCurrIntegral = {
                        // 积分不足时跳转到积分页面
                        if (it > mViewModel.mIntegralTotal.value) {
                            p_2.i(R.string.integral_not_enough)
                            val intent = Intent(fragmentActivity, IntegralActivity::class.java)
                            fragmentActivity.startActivity(intent)
                            return@VipPopupContent
                        }
                        mIntegralViewModel.integralReduce(
                            integral = it.toLong(),
                            subject = costIntegralSubject,
                            success = {
                                listener.onDoSomething()
                                dismiss()
                            },
                            fail = {
                                p_2.k(it)
                            }
                        )
                    },
                    launcherAndLoginSuccess = launcherAndLoginSuccess
                )
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The total is refreshed each time this view or an ancestor becomes visible, not only when
        // the popup is created.
        if (visibility == View.VISIBLE) { // 可见时刷新积分
            mViewModel.getIntegral()
        }
    }
}
