package com.velberen.android.identity.flexiblefixup

import android.app.Activity
import android.content.Context
import androidx.core.util.Consumer
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A [FixUpHandler] whose fix-up runs in screens that report through a callback. When the caller
 * stops waiting (its coroutine is cancelled), the screens of the fix-up that are still open are
 * finished.
 */
abstract class AutoFinishingFixUpHandler(private val context: Context) : FixUpHandler {

    /** Starts the fix-up; [callback] receives its result. */
    abstract fun handleFixUp(fixUp: FixUp, callback: Consumer<FixUpResult>)

    override suspend fun handle(fixUp: FixUp): FixUpResult =
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { finishOpenActivities() }
            // isActive drops a callback after cancellation or a second one, since resuming twice
            // throws.
            handleFixUp(fixUp) { result ->
                if (continuation.isActive) continuation.resume(result)
            }
        }

    /**
     * Weak keys keep a screen that was never removed from being held in memory.
     */
    internal companion object {
        /** The fix-up screens now open, kept by [ActivityCancellationHandler]. */
        val openActivities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

        fun finishOpenActivities() {
            // Copies under the lock, then finishes each screen on its own UI thread outside the
            // lock.
            val activities = synchronized(openActivities) { openActivities.toList() }
            activities.forEach { it.runOnUiThread { it.finish() } }
        }
    }
}
