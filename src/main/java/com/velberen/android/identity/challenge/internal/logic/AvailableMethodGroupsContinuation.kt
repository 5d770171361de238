/*
 * Holds the suspended state of AvailableMethodGroupsMapper.emit. On resume, invokeSuspend stores
 * the result, sets the sign bit on label and re-enters emit with a null value and this object, so
 * emit can read its progress back from label and savedValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AvailableMethodGroupsContinuation(private val mapper: AvailableMethodGroupsMapper, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var savedValue: Any? = null
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        // The sign bit marks this continuation as being resumed.
        label = label or Int.MIN_VALUE
        return mapper.emit(null, this)
    }
}
