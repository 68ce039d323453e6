// Stand-in for MMKV (com.tencent.mmkv), which is served only with native code the JVM can't load: the default
// instance is backed by SharedPreferences "mmkv_default"; defaultMMKV() before initialize() throws, as the real one does.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        defaultInstance = null;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
        return defaultInstance;
    }

    /**
     * These always return true here, whereas MMKV's encode returns false when the write fails.
     */
    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }

    public boolean decodeBool(String key, boolean def) { return get(key, Boolean.class, def); }
    public int decodeInt(String key, int def) { return get(key, Integer.class, def); }
    public String decodeString(String key, String def) { return get(key, String.class, def); }

    private <T> T get(String key, Class<T> type, T def) {
        Object v = prefs.getAll().get(key);
        return type.isInstance(v) ? type.cast(v) : def;
    }
}
