/*
 * Builds a popup whose rows open the about page, share the app, open the gift exchange and VIP
 * pages, show ads, or finish the host activity. onCreate first runs JustOneNet.initAll and then
 * wires the rows in turn. Each click listener wired there runs its action and then dismisses the
 * popup. The VIP row depends on AGPayUtils.canUsePay, and the full-screen ad row depends on the ad
 * and VIP checks.
 */
package com.norbelia.total.popup

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.ads.PlatformAdsUtils
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.lxj.xpopup.core.BasePopupView

/**
 * The activity is kept as FragmentActivity because the page, share and ad helpers receive it, and
 * the exit row finishes it.
 */
class ExitPopupWindow(
    val activity: FragmentActivity
) : BasePopupView(activity) {

    override fun getInnerLayoutId(): Int {
        return R.layout.anguo_dialog_action
    }

    override fun onCreate() {
        super.onCreate()
        // This runs on each creation of the popup, and the rows are wired only after it returns.
        JustOneNet.initAll()
        initView()
    }

    private fun initView() {
        setupViewTop()
        setupAboutSection()
        setupShareSection()
        setupGiftSection()
        setupVipSection()
        setupExitSection()
        setupAdDisplay()
    }

    private fun setupViewTop() {
        // The strip above the content only dismisses, so it acts as a tap-outside area.
        val viewTop = findViewById<View>(R.id.viewTop)
        viewTop.setOnClickListener {
            dismiss()
        }
    }

    private fun onClick(
        view: View,
        action: () -> Unit
    ) {
        view.setOnClickListener {
            action()
        }

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val viewTop = view.findViewById<View>(R.id.viewTop)
            viewTop?.setPadding(
                viewTop.paddingLeft,
                navigationInsets.top,
                viewTop.paddingRight,
                viewTop.paddingBottom
            )
            val rlActionOk = view.findViewById<View>(R.id.rl_action_ok)
            rlActionOk?.let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = navigationInsets.bottom
                rlActionOk.layoutParams = params
            }
            WindowInsetsCompat.CONSUMED
        }
    }


    private fun setupAboutSection() {
        val rlDaAbout = findViewById<RelativeLayout>(R.id.rl_da_about)
        rlDaAbout.setOnClickListener {
            AGSettingPageUtils.openAbout(activity)
            dismiss()
        }
    }

    private fun setupShareSection() {
        val rlShare = findViewById<RelativeLayout>(R.id.rl_da_share)
        rlShare.setOnClickListener {
            AGSettingPageUtils.shareMyApp(activity)
            dismiss()
        }
    }

    private fun setupGiftSection() {
        val rlGift = findViewById<RelativeLayout>(R.id.rlDaGift)
        rlGift.setOnClickListener {
            AGPageUtils.openExchangeGift(activity)
            dismiss()
        }
    }

    private fun setupVipSection() {
        val rlDaVip = findViewById<RelativeLayout>(R.id.rlDaVip)

        // A GONE row takes no taps, so when payment is unavailable the listener below is attached
        // but unreachable.
        rlDaVip.visibility = if (AGPayUtils.canUsePay()) View.VISIBLE else View.GONE

        rlDaVip.setOnClickListener {
            AGPageUtils.openVip(activity)
            dismiss()
        }

    }

    private fun setupExitSection() {
        val rlActionOk = findViewById<RelativeLayout>(R.id.rl_action_ok)
        rlActionOk.setOnClickListener {
            // The host activity is finished before the popup that belongs to it is dismissed.
            activity.finish()
            dismiss()
        }
    }

    private fun setupAdDisplay() {
        // All three checks must hold for the row to be visible; for example, a VIP user never sees
        // it even when ads are usable.
        if (AnGuoAds.canUse() && !PlatformAdsUtils.isAdSpecial() && !AGVipUtils.isVip()) {
            findViewById<RelativeLayout>(R.id.rl_da_dev_showfull).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_da_dev_showfull).visibility = View.GONE
        }
        // Both ad triggers pass false, which turns off the toast by the parameter's name, and they
        // dismiss the popup right after the ad call.
        findViewById<TextView>(R.id.tv_da_dev_show_insert).setOnClickListener {
            AnGuoAds.insertAd(activity, false)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_da_dev_showfull).setOnClickListener {
            AnGuoAds.rewardAd(activity, isShowToast = false)
            dismiss()
        }
        // The banner is requested on every creation regardless of the check above, so whether it
        // appears is left to bannerAd.
        AnGuoAds.bannerAd(activity, findViewById<FrameLayout>(R.id.fl_adc_ad))
    }
}
