// Stand-in for the XXPermissions library, which isn't served here: the permissions the app asks about.
// "Get installed apps" is not a platform runtime permission; the stand-in treats it as granted.
package com.hjq.permissions.permission;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    public static final String GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS";

    private PermissionLists() {}

    private static IPermission of(String name) { return () -> name; }

    public static IPermission getGetInstalledAppsPermission() { return of(GET_INSTALLED_APPS); }
    public static IPermission getReadPhoneStatePermission() { return of("android.permission.READ_PHONE_STATE"); }
    public static IPermission getAccessFineLocationPermission() { return of("android.permission.ACCESS_FINE_LOCATION"); }
    public static IPermission getAccessCoarseLocationPermission() { return of("android.permission.ACCESS_COARSE_LOCATION"); }
    public static IPermission getPostNotificationsPermission() { return of("android.permission.POST_NOTIFICATIONS"); }
    public static IPermission getRecordAudioPermission() { return of("android.permission.RECORD_AUDIO"); }
    public static IPermission getWriteExternalStoragePermission() { return of("android.permission.WRITE_EXTERNAL_STORAGE"); }
}
