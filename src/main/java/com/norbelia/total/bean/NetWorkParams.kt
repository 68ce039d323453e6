package com.norbelia.total.bean

/**
 * The network parameters served at api/v1/app/params: the ad platform and its ids, the VIP text and price.
 */
data class NetWorkParams(
    val ad_platform: String? = null,
    val pangolin_app_id: String? = null,
    val pangolin_open_id: String? = null,
    val pangolin_insert_id: String? = null,
    val pangolin_banner_id: String? = null,
    val pangolin_reward_id: String? = null,
    val admob_app_id: String? = null,
    val admob_open_id: String? = null,
    val admob_insert_id: String? = null,
    val admob_banner_id: String? = null,
    val admob_reward_id: String? = null,
    val vip_membership_privileges: String? = null,
    val permanent_price: Double? = null,
)
