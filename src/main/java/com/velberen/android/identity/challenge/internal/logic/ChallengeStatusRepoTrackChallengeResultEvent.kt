/*
 * Serves as the resumable call frame for repo.trackChallengeResultEvent. L$0 to L$2 keep values
 * across a suspension, and label records where to continue. When resumed, invokeSuspend stores the
 * incoming result and calls the function again with null arguments, passing this frame back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChallengeStatusRepoTrackChallengeResultEvent(
    @JvmField val repo: ChallengeStatusRepo,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the frame as resumed before re-entering the suspending function
        this.label = this.label or Int.MIN_VALUE
        // The null arguments are not used on re-entry. The values come from this frame's fields
        // instead.
        return repo.trackChallengeResultEvent(null, null, this)
    }
}
