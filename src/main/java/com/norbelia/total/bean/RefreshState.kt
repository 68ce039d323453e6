package com.norbelia.total.bean

/**
 * State of a request: isLoading while it runs, isSuccess once it has succeeded (both false: refused or failed).
 */
data class RefreshState(val isLoading: Boolean = false, val isSuccess: Boolean = false)
