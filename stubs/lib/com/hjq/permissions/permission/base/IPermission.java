// Stand-in for the XXPermissions library, which isn't served here: one permission, by its platform name.
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();
}
