package com.norbelia.total.activity

import com.norbelia.total.activity.base.AGBaseActivity

/**
 * Base of the library's entry-point screens that inject nothing and create no view model through DI.
 */
open class AGHiltBaseActivity : AGBaseActivity()
