package com.norbelia.total.utils

/**
 * The distribution channel (meta-data UMENG_CHANNEL).
 */
object UmUtils {
    fun isHuaWei(): Boolean = AGChannelParamsUtils.getParams("UMENG_CHANNEL").equals("huawei", ignoreCase = true)
}
