package com.norbelia.total.bean.enuma

/**
 * The ad platforms, with the name the network parameters give them in ad_platform.
 */
enum class AdConfigMod(val key: String) {
    Pangolin("pangolin"),
    Admob("admob")
}
