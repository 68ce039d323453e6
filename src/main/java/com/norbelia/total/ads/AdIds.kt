package com.norbelia.total.ads

import com.norbelia.total.bean.enuma.AdConfigMod
import com.norbelia.total.utils.AnGuoParams

/**
 * The ad platform and ad ids from the network parameters ("" where unset); the unit ids are the active platform's.
 */
object AdIds {
    private val params get() = AnGuoParams.netWorkParams

    /** The platform named by ad_platform, or null when none is configured. */
    fun mod(): AdConfigMod? = AdConfigMod.entries.firstOrNull { it.key == params?.ad_platform }

    fun getAppid(mod: AdConfigMod): String =
        (if (mod == AdConfigMod.Admob) params?.admob_app_id else params?.pangolin_app_id).orEmpty()

    /** Pangle's app id. */
    val appId: String get() = getAppid(AdConfigMod.Pangolin)
    val openId: String get() = pick(params?.pangolin_open_id, params?.admob_open_id)
    val insertId: String get() = pick(params?.pangolin_insert_id, params?.admob_insert_id)
    val bannerId: String get() = pick(params?.pangolin_banner_id, params?.admob_banner_id)
    val rewardAd: String get() = pick(params?.pangolin_reward_id, params?.admob_reward_id)

    /** The Pangle ids are mediation (GroMore) ids of the merged SDK. */
    fun canUseMediation(): Boolean = true

    private fun pick(pangolin: String?, admob: String?): String =
        (if (mod() == AdConfigMod.Admob) admob else pangolin).orEmpty()
}
