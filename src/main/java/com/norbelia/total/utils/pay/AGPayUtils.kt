package com.norbelia.total.utils.pay

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.dialog.CloseAdTipsPopupWindows
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams

/**
 * Buying VIP, and the "remove ads" offer shown after an ad.
 */
object AGPayUtils {
    /** VIP can be bought when the network parameters give it a price. */
    fun canUsePay(): Boolean = AnGuoParams.netWorkParams?.permanent_price != null

    /** Offers a non-VIP user to buy VIP or to watch a video for a while without ads. */
    fun showVipTips(activity: Activity) {
        if (AGVipUtils.isVip()) return
        XPopup.Builder(activity).isViewMode(true).asCustom(CloseAdTipsPopupWindows(activity, object : CloseAdTipsDialogListener {
            override fun onOpenVipClick() = AGSettingPageUtils.openVip(activity)

            override fun onOpenVipAndLookAdClick() = AnGuoAds.rewardAdFree(activity)
        })).show()
    }
}
