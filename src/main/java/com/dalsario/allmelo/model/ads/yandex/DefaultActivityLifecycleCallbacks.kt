/*
 * Gives every activity lifecycle callback declared here an empty body, so an implementer overrides
 * only the events it needs.
 */
package com.dalsario.allmelo.model.ads.yandex

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * As an interface with default methods it can be mixed with other supertypes, which an abstract
 * class would not allow.
 */
interface DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // do nothing
    }

    override fun onActivityResumed(activity: Activity) {
        // do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // do nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // do nothing
    }
}
