// Stand-in for the XXPermissions library, which isn't served here: the request interceptor (accepted, never called).
package com.hjq.permissions;

public interface OnPermissionInterceptor {}
