package com.velberen.android.identity.flexiblefixup

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes a fix-up screen's lifecycle so that [AutoFinishingFixUpHandler] can finish it when the
 * fix-up is cancelled.
 */
class ActivityCancellationHandler(private val activity: Activity) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // The set is backed by a WeakHashMap, which is not thread-safe. It is also read from
        // finishOpenActivities, so both sides lock on it.
        synchronized(AutoFinishingFixUpHandler.openActivities) {
            AutoFinishingFixUpHandler.openActivities.add(activity)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(AutoFinishingFixUpHandler.openActivities) {
            AutoFinishingFixUpHandler.openActivities.remove(activity)
        }
    }
}
