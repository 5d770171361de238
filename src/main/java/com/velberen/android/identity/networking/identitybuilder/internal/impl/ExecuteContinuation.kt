// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.networking.identitybuilder.internal.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of IdentityBuilderApiImpl.execute, with a label, three Any? slots and
 * the last result around the caller's continuation.
 */
internal class ExecuteContinuation<T>(
    val impl: IdentityBuilderApiImpl,
    continuation: Continuation<T>
) : ContinuationImpl(continuation as Continuation<Any?>) {

    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>) = advance(this, result)

    companion object {
        private fun advance(lambda: ExecuteContinuation<*>, newResult: Any?): Any? {
            lambda.result = newResult
            // the sign bit tells the state machine that it is being resumed
            lambda.label = lambda.label or Integer.MIN_VALUE
            // Re-enters execute with null for five arguments and false for the flag, so only impl
            // and this object carry real values; with the sign bit set, label 1 reads -2147483647
            // while its low bits stay 1.
            return IdentityBuilderApiImpl.execute(lambda.impl, null, null, null, null, null, false, lambda)
        }

    }

}
