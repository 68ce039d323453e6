package com.norbelia.total.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import com.norbelia.total.databinding.AGViewBinding

/**
 * Base of a screen whose content is a view binding, made by [inflate] and kept in [mBinding].
 */
abstract class AGBaseBindingActivity<VB : AGViewBinding>(private val inflate: (LayoutInflater) -> VB) : AGBaseActivity() {
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflate(layoutInflater)
        setContentView(mBinding.getRoot())
    }
}
