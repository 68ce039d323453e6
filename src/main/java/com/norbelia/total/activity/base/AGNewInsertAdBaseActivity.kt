/*
 * Every subclass shows an AnGuoAds insert ad in onCreate, after the base activity's setup.
 */
package com.norbelia.total.activity.base

import android.os.Bundle
import com.norbelia.total.ads.AnGuoAds

open class AGNewInsertAdBaseActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnGuoAds.insertAd(this)
    }
}
