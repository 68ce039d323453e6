/*
 * Each channel check compares the manifest meta-data UMENG_CHANNEL with a name, ignoring case.
 */
package com.norbelia.total.utils

/**
 * The distribution channel (meta-data UMENG_CHANNEL).
 */
object UmUtils {
    /**
     * A missing key gives null, and a null String compared with a non-null name is false, so every
     * check is false then.
     */
    fun isHuaWei(): Boolean = AGChannelParamsUtils.getParams("UMENG_CHANNEL").equals("huawei", ignoreCase = true)
    fun isGoogle(): Boolean = isChannel("google")
    fun isHonor(): Boolean = isChannel("honor")
    fun isXiaomi(): Boolean = isChannel("xiaomi")
    fun isOppo(): Boolean = isChannel("oppo")
    fun isVivo(): Boolean = isChannel("vivo")

    private fun isChannel(name: String) = AGChannelParamsUtils.getParams("UMENG_CHANNEL").equals(name, ignoreCase = true)
}
