package com.norbelia.total.utils

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.AnGuo
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.config.AnguoConfig
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.tencent.mmkv.MMKV

/**
 * The VIP state and the gate in front of VIP features.
 */
object AGVipUtils {
    /** MMKV key of the stored VIP state. Nothing in this build stores it (billing answers unpaid). */
    const val VIP_KEY = "ag_is_vip"

    /** Until this time (elapsedRealtime) VIP features are open: a watched reward ad. */
    private var openUntil = 0L

    fun isVip(): Boolean = MMKV.defaultMMKV().decodeBool(VIP_KEY, false)

    /**
     * Runs [block] in a debug build, for a VIP, within [openSeconds] after a watched reward ad, or when no ad can be
     * offered (except on a Huawei device of the Huawei channel); else shows the unlock popup: a watched reward ad runs
     * [block] once and keeps the features open for [openSeconds]; "buy VIP" opens the VIP page.
     */
    fun vipFunction(activity: FragmentActivity, openSeconds: Int, block: () -> Unit) {
        if (AnguoConfig.isDebug(activity) || isVip() || SystemClock.elapsedRealtime() < openUntil) return block()
        if (!AnGuoAds.canUseAd() && (!DeviceUtils.isHuawei() || !UmUtils.isHuaWei())) return block()
        AGDialogUtils.showOpenVipTipsPopUpWindows(activity, "", object : OpenVipTipsDialogListener {
            override fun onLookADClick() {
                AnGuo.requestADPermission(activity)
                if (isVip()) return block()
                if (!AnGuoAds.canUseAd()) return
                AnGuoAds.rewardAd(activity) {
                    openUntil = SystemClock.elapsedRealtime() + openSeconds * 1000L
                    block()
                }
            }

            override fun onOpenVipClick() = AGSettingPageUtils.openVip(activity)
        })
    }
}
