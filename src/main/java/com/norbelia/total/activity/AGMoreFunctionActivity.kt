/*
 * Builds a screen that lists entry points to sibling apps. Creation inflates the binding, sets the
 * toolbar and banner ad, then wires each row. Rows for the weather and currency apps are hidden
 * when the running package is that same app. The other-apps row is hidden for one market package
 * or when UmUtils.isGoogle() is true. Taps on the other-apps row choose their route from
 * device-brand checks.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityMoreFuctionBinding
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.MoreFunctionPageUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.viewmodel.AGViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AGMoreFunctionActivity : Hilt_AGMoreFunctionActivity() {

    private lateinit var mBinding: ActivityMoreFuctionBinding
    val mAGViewModel by viewModels<AGViewModel>()
    private val TAG = "AGAboutActivity"
    
    override fun getActionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.JustStatusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMoreFuctionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must run after mBinding is assigned, since initData reads it; calling it earlier throws
        // UninitializedPropertyAccessException.
        initData()
        
    }

    private fun initData() {
        ToolbarUtils.setToolbar(this@AGMoreFunctionActivity, R.string.more_features, mBinding.agToolbar)

        AnGuoAds.bannerAd(this@AGMoreFunctionActivity, mBinding.flAbout)

        // The listener is still attached below, but a GONE row receives no taps.
        if (packageName == MoreFunctionPageUtils.WEATHER_PACKAGE) {
            mBinding.llWeatherLocation.visibility = View.GONE
        }
        mBinding.llWeatherLocation.setOnClickListener {
            MoreFunctionPageUtils.openWeather(this)
        }

        if (packageName == MoreFunctionPageUtils.CURRENCY_PACKAGE){
            mBinding.llCurrency.visibility = View.GONE
        }
        mBinding.llCurrency.setOnClickListener {
            MoreFunctionPageUtils.openCurrency(this)
        }

        if (packageName == "com.norbelia.market" || UmUtils.isGoogle()) {
            mBinding.llOtherApps.visibility = View.GONE
        }

        mBinding.llOtherApps.setOnClickListener {
            // Brand checks run in order, so a device matching none of them falls through to
            // opening or downloading the market package.
            if (UmUtils.isHuaWei()) {
                AGSettingPageUtils.openByHuaWei(this)
            } else if (UmUtils.isHonor()||UmUtils.isXiaomi()|| UmUtils.isOppo()|| UmUtils.isVivo()) {
               AGSettingPageUtils.market(this)
            } else {
                AGSettingPageUtils.openOrDownPackageName( this,"com.norbelia.market",mAGViewModel)
            }
        }
    }
}
