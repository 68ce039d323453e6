package com.norbelia.linux.cmd.utils

import com.tencent.mmkv.MMKV

/** The app's own settings, kept in the default MMKV store. */
object PreferenceUtils {
    fun putInt(key: String, value: Int) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun getInt(key: String, default: Int = 0): Int = MMKV.defaultMMKV().decodeInt(key, default)
}
