// Stand-in for the XXPermissions library, which isn't served here: checks go through the platform
// (Context.checkSelfPermission); a request asks the Activity, then reports the state found right after it.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> names = new ArrayList<>();

    private XXPermissions(Context context) { this.context = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public XXPermissions permission(String... permissions) { names.addAll(Arrays.asList(permissions)); return this; }

    public XXPermissions permission(IPermission permission) { names.add(permission.getPermissionName()); return this; }

    public XXPermissions permissions(List<IPermission> permissions) {
        for (IPermission p : permissions) permission(p);
        return this;
    }

    /**
     * The interceptor is dropped, unlike the library, which calls it during a request.
     */
    public XXPermissions interceptor(OnPermissionInterceptor interceptor) { return this; }

    public void request(OnPermissionCallback callback) {
        List<String> denied = split(false);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(names), true);
            return;
        }
        Activity activity = activityOf(context);
        if (activity != null) activity.requestPermissions(denied.toArray(new String[0]), 1025);
        // The state is read one main-loop turn after asking, not when the user answers the system
        // dialog, so permissions still pending come back as denied, with doNotAskAgain always
        // false.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<String> granted = split(true), stillDenied = split(false);
            if (!granted.isEmpty()) callback.onGranted(granted, stillDenied.isEmpty());
            if (!stillDenied.isEmpty()) callback.onDenied(stillDenied, false);
        });
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return granted(context, permission.getPermissionName());
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> permissions) {
        for (IPermission p : permissions) if (!isGrantedPermission(context, p)) return false;
        return true;
    }

    private List<String> split(boolean wantGranted) {
        List<String> out = new ArrayList<>();
        for (String n : names) if (granted(context, n) == wantGranted) out.add(n);
        return out;
    }

    private static boolean granted(Context context, String name) {
        return PermissionLists.GET_INSTALLED_APPS.equals(name)
                || context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
