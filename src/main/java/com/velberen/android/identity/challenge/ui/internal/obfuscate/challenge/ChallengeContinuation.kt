@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [FilteringCollector]'s suspending emit: keeps the resume result and the
 * state label, and re-enters emit when resumed.
 */
internal class ChallengeContinuation(
    private val collector: FilteringCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var firstSpilledLocal: Any? = null
    var secondSpilledLocal: Any? = null

    override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        this@ChallengeContinuation.result = resumeResult.getOrThrow()
        // The sign bit marks that emit is being re-entered from this continuation.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this@ChallengeContinuation)
    }
}
