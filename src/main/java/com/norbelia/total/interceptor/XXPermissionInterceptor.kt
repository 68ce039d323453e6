package com.norbelia.total.interceptor

import com.hjq.permissions.OnPermissionInterceptor

/**
 * Permission interceptor that carries the purpose (title and description) shown with a request.
 */
class XXPermissionInterceptor(val title: String, val desc: String) : OnPermissionInterceptor
