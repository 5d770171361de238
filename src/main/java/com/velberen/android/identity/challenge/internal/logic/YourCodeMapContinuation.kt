/*
 * Keeps the suspension state of YourCodeMapCollector.emit, namely a saved reference, the resume
 * value and a label; resuming re-enters emit with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class YourCodeMapContinuation(
    @JvmField val owner: YourCodeMapCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var savedOwner: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Store the raw resume value, flag the resumption and re-enter the collector.
        this.result = result.value
        // OR-ing in the sign bit marks a resumption and keeps the label's lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.emit(null, this)
    }
}
