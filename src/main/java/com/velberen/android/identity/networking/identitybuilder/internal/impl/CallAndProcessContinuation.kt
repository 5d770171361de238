// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.networking.identitybuilder.internal.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of IdentityBuilderApiImpl.callAndProcess: it wraps the caller's
 * continuation and keeps a label, four Any? slots, the last result and one Boolean slot between
 * resumes.
 */
internal class CallAndProcessContinuation<T>(
    val impl: IdentityBuilderApiImpl,
    continuation: Continuation<T>
) : ContinuationImpl(continuation as Continuation<Any?>) {

    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var result: Any? = null
    var `Z$0`: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>) = advance(this, result)

    companion object {
        private fun advance(lambda: CallAndProcessContinuation<*>, newResult: Any?): Any? {
            // Stores the resumed value before re-entry; after the sign bit is set, label 2 reads
            // -2147483646 while its low bits still read 2.
            lambda.result = newResult
            // the sign bit tells the state machine that it is being resumed
            lambda.label = lambda.label or Integer.MIN_VALUE
            // Whatever callAndProcess returns, including the suspension marker, goes straight back
            // to the resumer.
            return IdentityBuilderApiImpl.callAndProcess(lambda.impl, lambda)
        }

    }

}
