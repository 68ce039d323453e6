/*
 * Stores string values in one of two backends, after passing each through CryptoUtils.encrypt with
 * CryptoUtils.getKey(). One backend is a JSON object serialized into a file through FileStorage;
 * the other is a SharedPreferences file reached through SharedPreferencesUtils. The file pair
 * locks on the class and rewrites the whole JSON object on every write, while the preferences pair
 * takes no lock. Each method returns quietly on an empty name or key and swallows every failure,
 * so readers get null instead of an exception.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CryptoUtils;
import unnamed.FileStorage;
import unnamed.SharedPreferencesUtils;
import unnamed.StringUtils;

public class a {

    /**
     * Read-modify-write under the class lock, so two writers to one file through this class cannot
     * drop each other's keys; a later write of the same key replaces the earlier value.
     */
    public static void a(String fileName, String key, String value) {
        synchronized (a.class) {
            if (StringUtils.isEmpty(fileName) || StringUtils.isEmpty(key)) {
                return;
            }
            try {
                String json = FileStorage.read(fileName);
                JSONObject jsonobject = new JSONObject();
                if (StringUtils.isNotEmpty(json)) {
                    try {
                        jsonobject = new JSONObject(json);
                    } catch (Exception exception1) {
                        jsonobject = new JSONObject();
                    }
                }
                jsonobject.put(key, CryptoUtils.encrypt(CryptoUtils.getKey(), value));
                FileStorage.write(fileName, jsonobject.toString());
            } catch (Throwable throwable) {
            }
        }
    }

    public static String a(String fileName, String key) {
        synchronized (a.class) {
            if (!StringUtils.isEmpty(fileName) && !StringUtils.isEmpty(key)) {
                try {
                    String json = FileStorage.read(fileName);
                    if (StringUtils.isEmpty(json)) {
                        return null;
                    }
                    // getString throws when the key is absent, and the outer catch turns that into
                    // null, as it does for a failed decrypt.
                    String encrypted = new JSONObject(json).getString(key);
                    if (StringUtils.isEmpty(encrypted)) {
                        return null;
                    }
                    return CryptoUtils.decrypt(CryptoUtils.getKey(), encrypted);
                } catch (Throwable throwable) {
                    return null;
                }
            }
            return null;
        }
    }

    public static void a(Context context, String name, String key, String value) {
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(key) && context != null) {
            try {
                String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> map = new HashMap<>();
                map.put(key, encrypted);
                SharedPreferencesUtils.putAll(context, name, map);
            } catch (Throwable throwable) {
            }
        }
    }

    public static String a(Context context, String name, String key) {
        if (context != null && !StringUtils.isEmpty(name) && !StringUtils.isEmpty(key)) {
            try {
                // The "" default makes a missing key and a stored empty string both end as null.
                String encrypted = SharedPreferencesUtils.getString(context, name, key, "");
                if (StringUtils.isEmpty(encrypted)) {
                    return null;
                }
                return CryptoUtils.decrypt(CryptoUtils.getKey(), encrypted);
            } catch (Throwable throwable) {
                return null;
            }
        }
        return null;
    }
}
