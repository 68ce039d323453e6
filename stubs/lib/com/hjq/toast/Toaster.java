// Stand-in for Toaster (com.hjq.toast), which isn't served here: each call shows a plain android.widget.Toast
// on the main thread with the application given to init(); before init() calls do nothing.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {
    private static Application app;

    private Toaster() {}

    public static void init(Application application) { app = application; }

    public static void show(int id) { show(text(id)); }

    public static void show(CharSequence text) { toast(text); }

    public static void showShort(int id) { show(text(id)); }

    public static void showShort(CharSequence text) { toast(text); }

    private static CharSequence text(int id) {
        return app == null ? null : app.getText(id);
    }

    private static void toast(CharSequence text) {
        Application a = app;
        if (a == null || TextUtils.isEmpty(text)) return;
        Runnable r = () -> Toast.makeText(a, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
