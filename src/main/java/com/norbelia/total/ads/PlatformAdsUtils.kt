package com.norbelia.total.ads

import com.norbelia.total.utils.AGChannelParamsUtils

/**
 * Platform rules on ads.
 */
object PlatformAdsUtils {
    /** Ads are restricted on a channel whose meta-data ad_restricted is "true". */
    fun isAdRestricted(): Boolean = AGChannelParamsUtils.getParams("ad_restricted") == "true"
}
