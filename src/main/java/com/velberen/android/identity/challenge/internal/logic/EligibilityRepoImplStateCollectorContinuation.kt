/*
 * Holds the suspension state for EligibilityRepoImplStateCollector.emit: on resume it stores the
 * result, flags the label and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EligibilityRepoImplStateCollectorContinuation(
    private val stateCollector: EligibilityRepoImplStateCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var `L$0`: Any? = null

    // Holds the raw resumed value, as the suspended emit expects it
    var result: Result<Any?> = Result.success(null)

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE;
        return stateCollector.emit(null, this);
    }
}
