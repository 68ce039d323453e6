package com.norbelia.total.utils

/**
 * Analytics events of the library; no analytics service is in this build, so they go to the log.
 */
object AGEvents {
    fun track(event: String) = LL.d("AGEvents", event)

    fun trackStrMap(event: String, params: Map<String, String>) = LL.d("AGEvents", "$event $params")
}
