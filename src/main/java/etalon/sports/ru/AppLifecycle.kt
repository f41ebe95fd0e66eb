/*
 * Watches activity lifecycle events to tell registered callbacks when the app enters and leaves
 * the foreground. It registers itself as soon as it is constructed and keeps a running count of
 * started activities. Callbacks hear onStart when the count rises from zero and onStop when it
 * falls back to zero.
 */
package etalon.sports.ru

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.auth.facebook.Callbacks

/** Tells its callbacks when the app comes to the foreground (first activity started) and leaves it (last one stopped). */
class AppLifecycle(application: Application) : Application.ActivityLifecycleCallbacks {
    private val callbacks = mutableListOf<Callbacks>()
    /**
     * This is started minus stopped activities. If A starts (1), B starts (2) and A stops (1), no
     * callback fires until B stops and the count reaches 0.
     */
    private var started = 0

    init {
        // Only starts after this point are counted, so it must be constructed before the first
        // activity starts.
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * A callback added while the app is already in the foreground gets no onStart until the count
     * next rises from zero.
     */
    fun addCallbacks(callbacks: Callbacks) {
        this.callbacks += callbacks
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old value, so only the 0 to 1 step notifies.
        if (started++ == 0) callbacks.forEach { it.onStart() }
    }

    override fun onActivityStopped(activity: Activity) {
        // The pre-decrement compares the new value, so only the 1 to 0 step notifies.
        if (--started == 0) callbacks.forEach { it.onStop() }
    }

    /**
     * These events don't change the started count, so they do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
