@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewTypeCollectorContinuation(
    private val owner: PhoneOrEmailCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var continuationLabel: Int = 0
    var resumeValue: Any? = null

    // Hands on the raw result value, as the owner's emit reads it
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return resume(result.value)
    }

    fun resume(result: Any?): Any? {
        resumeValue = result
        // High bit tells the owner's emit that this continuation is being resumed
        continuationLabel = continuationLabel or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
