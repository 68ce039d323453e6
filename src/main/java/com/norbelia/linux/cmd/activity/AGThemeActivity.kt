/*
 * Shows a five-column grid of color themes and applies the tapped one, letting it through directly
 * in debug mode, for VIP users, or where ads do not apply, and otherwise only after a rewarded
 * video ad. Each tap builds a local closure that writes the chosen theme into the shared
 * currentTheme state, which AppTheme reads, and persists its enum ordinal through PreferenceUtils
 * under CHANGE_THEME_ORDINAL. Users who are not let through get a tips dialog. Choosing to watch
 * an ad there loads a reward video through TTAdSdk, and the theme is applied from the reward
 * callbacks at most once per load. Choosing VIP opens the VIP page, and cancelling changes
 * nothing.
 */
package com.norbelia.linux.cmd.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norbelia.linux.cmd.theme.CHANGE_THEME_ORDINAL
import com.norbelia.linux.cmd.theme.currentTheme
import com.norbelia.linux.cmd.theme.themeColors
import com.norbelia.linux.cmd.ui.component.StatusBarColor
import com.norbelia.linux.cmd.ui.theme.AppTheme
import com.norbelia.linux.cmd.ui.theme.DarkBackground
import com.norbelia.linux.cmd.utils.PreferenceUtils
import com.norbelia.linux.cmd.viewmodel.ThemeViewModel
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.pangolin.PangolinAds
import com.norbelia.total.config.AnguoConfig
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV

/**
 * Screen for picking an app color theme; all of its logic lives in the composition set up in
 * onCreate.
 */
class AGThemeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // viewModel() called inside the activity's setContent uses the activity as the
            // ViewModelStoreOwner, so the same ThemeViewModel is returned across recompositions.
            val themeViewModel = viewModel<ThemeViewModel>()
            // AppTheme reads currentTheme.value here, so the click handler's assignment to
            // currentTheme makes this content recompose with the new colors.
            AppTheme(theme = currentTheme.value) {
                // The status bar uses DarkBackground whenever the system is in dark mode, and the
                // current theme's primary color otherwise.
                StatusBarColor(
                    if (isSystemInDarkTheme()) {
                        DarkBackground
                    } else {
                        themeColors.primary
                    }
                )
                // The column count is fixed at five whatever the screen width, with 10dp of
                // horizontal padding around the grid.
                LazyVerticalGrid(
                    GridCells.Fixed(5),
                    modifier = Modifier
                        .padding(horizontal = 10.dp),
                ) {
                    // One ThemeItem is emitted for each model that getThemeList returns, and the
                    // trailing lambda is that item's click handler.
                    items(themeViewModel.getThemeList()) { model ->

                        ThemeItem(themeModel = model) {
                            // Every branch below applies the theme through this one closure, so
                            // the in-memory switch and the stored value always change together.
                            val onClickListener = fun() {
                                val colorTheme = model.colorTheme
                                currentTheme.value = colorTheme
                                // The ordinal depends on the enum's declaration order: a theme
                                // declared third is stored as 2, so reordering the enum makes
                                // stored values map to different themes.
                                PreferenceUtils.putInt(CHANGE_THEME_ORDINAL, colorTheme.ordinal)
                            }
                            // When AnguoConfig.isDebug returns true, all VIP and ad checks are
                            // skipped and the theme applies at once.
                            if (AnguoConfig.isDebug(this@AGThemeActivity)) {
                                onClickListener.invoke()
                            } else {
                                // The same key is handed to the dialog and checked before each
                                // MMKV write in the reward callbacks below.
                                val key = ""
                                // VIP status is checked at tap time, so a VIP user never sees the
                                // dialog.
                                if (AGVipUtils.isVip()) {
                                    onClickListener.invoke()
                                } else if (!AnGuoAds.canUseAd() && (!DeviceUtils.isHuawei() || !UmUtils.isHuaWei())) {
                                    onClickListener.invoke()
                                } else {
                                    // Every other case goes through the tips dialog, whose
                                    // listener decides between watching an ad, opening VIP, or
                                    // cancelling.
                                    AGDialogUtils.showOpenVipTipsPopUpWindows(
                                        this@AGThemeActivity,
                                        key,
                                        object : OpenVipTipsDialogListener {
                                            override fun onLookADClick() {
                                                // VIP is checked again after the permission request,
                                                // so a user who is VIP by the time they press the
                                                // button gets the theme without an ad.
                                                AnGuo.requestADPermission(this@AGThemeActivity)
                                                if (AGVipUtils.isVip()) {
                                                    onClickListener.invoke()
                                                    return
                                                }
                                                // If PangolinAds.canUse returns false, the flow
                                                // stops here without applying the theme and without
                                                // any message.
                                                if (!PangolinAds.canUse()) {
                                                    return
                                                }
                                                // Both reward callbacks capture this flag, so the
                                                // theme is applied once even when both of them fire
                                                // for the same ad.
                                                var hasGetGold = false
                                                val rewardVideoId = AdIds.rewardAd
                                                // A blank reward slot id records an event and shows
                                                // a toast, then stops before any SDK object is
                                                // created.
                                                if (rewardVideoId == "") {
                                                    AGEvents.track("穿山甲激励视频广告位id为空")
                                                    Toaster.show(R.string.ad_not_initial)
                                                    return
                                                }

                                                // A new TTAdNative is created on each watch-ad
                                                // press, bound to this activity.
                                                val mTTAdNative = TTAdSdk.getAdManager()
                                                    .createAdNative(this@AGThemeActivity)
                                                // The slot asks for a vertical ad with a default
                                                // mediation slot, and its express size is the screen
                                                // width and height from ScreenUtil, converted to
                                                // floats.
                                                val adSlot = AdSlot.Builder()
                                                    .setCodeId(rewardVideoId)
                                                    .setOrientation(TTAdConstant.VERTICAL)
                                                    .setMediationAdSlot(
                                                        MediationAdSlot
                                                            .Builder()
                                                            .build()
                                                    )
                                                    .setExpressViewAcceptedSize(
                                                        ScreenUtil.getScreenWidth(
                                                            this@AGThemeActivity
                                                        )
                                                            .toFloat(),
                                                        ScreenUtil.getScreenHeight(
                                                            this@AGThemeActivity
                                                        )
                                                            .toFloat()
                                                    )
                                                    .build()
                                                // Loading is asynchronous: nothing after this line
                                                // waits for it, and the outcome arrives only through
                                                // the listener.
                                                mTTAdNative.loadRewardVideoAd(
                                                    adSlot,
                                                    object : TTAdNative.RewardVideoAdListener {
                                                        // A load failure is logged and tracked with its code
                                                        // and message; the theme is not applied and the user
                                                        // sees no toast.
                                                        override fun onError(code: Int, message: String) {
                                                            LL.e(
                                                                "PangolinAds",
                                                                "Callback --> onError: $code, $message"
                                                            )
                                                            AGEvents.track("穿山甲激励视频广告加载失败 " + "失败code:$code" + " 失败原因 :$message")
                                                        }

                                                        // The ad is shown as soon as it loads, and the
                                                        // interaction listener is attached right after that
                                                        // call.
                                                        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                                                            LL.e(
                                                                "PangolinAds",
                                                                "Callback --> onRewardVideoAdLoad"
                                                            )
                                                            ad.showRewardVideoAd(this@AGThemeActivity)
                                                            ad.setRewardAdInteractionListener(object :
                                                                TTRewardVideoAd.RewardAdInteractionListener {
                                                                override fun onAdShow() {}
                                                                override fun onAdVideoBarClick() {}
                                                                override fun onAdClose() {}
                                                                override fun onVideoComplete() {}
                                                                override fun onVideoError() {}
                                                                // Either reward callback can apply the theme;
                                                                // hasGetGold lets only the first one through and
                                                                // then blocks the other.
                                                                override fun onRewardVerify(
                                                                    rewardVerify: Boolean,
                                                                    rewardAmount: Int,
                                                                    rewardName: String?,
                                                                    errorCode: Int,
                                                                    errorMsg: String?
                                                                ) {
                                                                    if (!hasGetGold) {
                                                                        onClickListener.invoke()
                                                                        if (key.isNotEmpty()) {
                                                                            MMKV.defaultMMKV().encode(key, true)
                                                                        }
                                                                        hasGetGold = true
                                                                    }
                                                                }

                                                                // Same guarded body as onRewardVerify, so whichever
                                                                // of the two callbacks arrives first applies the
                                                                // theme.
                                                                override fun onRewardArrived(
                                                                    isRewardValid: Boolean,
                                                                    rewardType: Int,
                                                                    extraInfo: Bundle?
                                                                ) {
                                                                    if (!hasGetGold) {
                                                                        onClickListener.invoke()
                                                                        if (key.isNotEmpty()) {
                                                                            MMKV.defaultMMKV().encode(key, true)
                                                                        }
                                                                        hasGetGold = true
                                                                    }
                                                                }

                                                                // Skipping leads to the VIP tips. The theme stays
                                                                // unchanged unless a reward callback already ran,
                                                                // and any exception from showVipTips is caught and
                                                                // printed so it does not propagate out of the SDK
                                                                // callback.
                                                                override fun onSkippedVideo() {
                                                                    LL.e("PangolinAds", "onSkippedVideo")
                                                                    try {
                                                                        AGPayUtils.showVipTips(this@AGThemeActivity)
                                                                    } catch (e: Exception) {
                                                                        e.printStackTrace()
                                                                    }
                                                                }
                                                            })
                                                        }

                                                        // Both cache callbacks only log; the ad is already
                                                        // shown from onRewardVideoAdLoad.
                                                        override fun onRewardVideoCached() {}
                                                        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                                                            LL.e(
                                                                "PangolinAds",
                                                                "Callback --> onRewardVideoCached"
                                                            )
                                                        }
                                                    })
                                            }

                                            // Sends the user to the VIP page; the theme is not
                                            // applied from this path.
                                            override fun onOpenVipClick() {
                                                AGSettingPageUtils.openVip(this@AGThemeActivity)
                                            }

                                            // Cancelling leaves the current theme and the stored
                                            // ordinal untouched.
                                            override fun onCancelClick() {

                                            }
                                        })
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
