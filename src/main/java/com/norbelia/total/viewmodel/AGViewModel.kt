package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel

/**
 * State of the "more features" screen shared with the pages it opens (AGSettingPageUtils.openOrDownPackageName).
 */
class AGViewModel : ViewModel()
