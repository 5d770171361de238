@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AvailableMethodGroupsMapContinuation(
    private val outer: AvailableMethodGroupsMapCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Keep the raw result (value or failure) and mark the call as resumed via the sign bit
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
