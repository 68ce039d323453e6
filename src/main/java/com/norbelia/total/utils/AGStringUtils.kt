package com.norbelia.total.utils

import android.content.Context

/**
 * String helpers.
 */
object AGStringUtils {

    private val lastPick = HashMap<String, Int>()

    /** One of the string resources prefix1, prefix2, ... picked at random; not the one picked last time. */
    fun getRandomStr(context: Context, prefix: String): String {
        val ids = generateSequence(1) { it + 1 }
            .map { context.resources.getIdentifier(prefix + it, "string", context.packageName) }
            .takeWhile { it != 0 }.toList()
        val id = ids.filter { ids.size == 1 || it != lastPick[prefix] }.random()
        lastPick[prefix] = id
        return context.getString(id)
    }
}
