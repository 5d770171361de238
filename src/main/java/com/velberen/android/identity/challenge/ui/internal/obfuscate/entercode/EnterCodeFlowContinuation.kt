/*
 * Resumes a suspended emit on a TrueFilterCollector by storing the resumed value, flagging label
 * and calling emit again with itself as continuation; the suppressions permit Kotlin-internal
 * members such as Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the collector's suspending emit call.
 */
internal class EnterCodeFlowContinuation(
    private val outer: TrueFilterCollector<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    internal var result: Any? = null
    internal var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the sign bit, leaving the existing low bits of label
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
