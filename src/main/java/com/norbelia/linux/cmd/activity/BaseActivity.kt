package com.norbelia.linux.cmd.activity

import com.norbelia.total.activity.base.AGBaseActivity

/** Base of the app's own plain screens. */
open class BaseActivity : AGBaseActivity()
