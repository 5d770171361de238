// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MappedContinuation(
        private val owner: MapCollector,
        completion: Continuation<*>?
    ) : ContinuationImpl(completion as Continuation<Any?>?) {
        @JvmField
        var `L$0`: Any? = null

        @JvmField
        var label: Int = 0

        @JvmField
        var result: Any? = null

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            label = label or Int.MIN_VALUE
            // Resumes the collector's suspending emit with this object as its continuation
            @Suppress("UNCHECKED_CAST")
            return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
        }
    }
