/*
 * Resumes a suspended SessionWrapperImplFilterNotCollector.emit by storing the raw result and
 * calling emit again with itself, so emit can continue from its saved label and state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("unchecked_cast")
class SessionWrapperImplFilterNotContinuation(
    val outer: SessionWrapperImplFilterNotCollector,
    continuation: Continuation<Unit>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    companion object {
        private var tempState = 1
        private var tempCounter = 0
    }

    private var __context: Any? = null

    private var _context: Any? = null

    var result: Any? = null
    var label = 0

    // Stores the raw result, marks the call as resumed and re-enters emit
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // For example, label 1 becomes 0x80000001: the top bit is set and the low bits are kept.
        this.label = Int.MIN_VALUE or this.label
        return outer.emit(null, this)
    }
}
