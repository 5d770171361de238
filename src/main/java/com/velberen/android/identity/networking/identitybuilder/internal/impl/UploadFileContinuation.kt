// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.networking.identitybuilder.internal.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of uploadFile, with a label, five Any? slots and the last result
 * around the caller's continuation.
 */
internal class UploadFileContinuation<T>(
    val impl: IdentityBuilderApiImpl,
    continuation: Continuation<T>
) : ContinuationImpl(continuation as Continuation<Any?>) {

    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$4`: Any? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>) = run(this, result)

    companion object {
        private fun run(lambda: UploadFileContinuation<*>, newResult: Any?): Any? {
            lambda.result = newResult
            // the sign bit tells the state machine that it is being resumed
            lambda.label = lambda.label or Integer.MIN_VALUE
            // Unlike the other two continuations, this one re-enters through the instance method
            // uploadFile on impl, passing null for all six arguments and this object last; its
            // return value goes straight back to the resumer.
            return lambda.impl.uploadFile(null, null, null, null, null, null, lambda)
        }

    }

}
