/*
 * Tracks whether the app is in the foreground by counting started activities through application
 * lifecycle callbacks. isForeground reads that count, and trackAdEvent joins its arguments into
 * one line for LL.d.
 */
package com.norbelia.total.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.norbelia.total.utils.LL

/**
 * Whether the app is in the foreground, and the ad funnel events (to the log).
 */
object AppTracker {
    /**
     * Activities started but not yet stopped. It goes up in onActivityStarted and down in
     * onActivityStopped.
     */
    private var started = 0

    /**
     * Call this once, before any activity starts. Calling it twice counts every start twice.
     */
    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { started++ }
            override fun onActivityStopped(activity: Activity) { started-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * True while at least one activity is between onStart and onStop.
     */
    fun isForeground(): Boolean = started > 0

    fun trackAdEvent(format: String, event: String, unitId: String = "", extras: Map<String, Any> = emptyMap()) =
        LL.d("AppTracker", "$format $event $unitId $extras")
}
