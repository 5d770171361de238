@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    private val seedStore: LimitReachedCollector,
    completion:Continuation<Any?>?
    ) : ContinuationImpl(completion)
{
var label = 0
var pendingValue: Any? = null
var result: Any? = null

// Stores the raw resume result, flags the label as resumed and re-enters emit.
fun emitValue(value: Any?): Any? {
    result = value
    label = label or Int.MIN_VALUE
    return seedStore.emit(null, this)
}

public override fun invokeSuspend(valueResult: Result<Any?>): Any? =
    emitValue(valueResult.fold({ it }, { createFailure(it) }))

}
