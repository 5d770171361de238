/*
 * Resumes a suspended UploadImageManagerImpl coroutine whose state lives in label and result.
 * invokeSuspend forwards itself and the raw Result content to invokeResume, which stores the
 * value, flags label and re-enters the manager through UploadImageManagerImpl.dispatch, using a
 * four-slot argument array whose last slot is this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.uploadimage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UploadImageWithCommandFlowContinuation(
    val manager: UploadImageManagerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        return invokeResume(arrayOf(this, value.value), -177814720, 177814720, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun invokeResume(args: Array<Any?>, key: Int, negatedKey: Int, callFlags: Int): Any? {
            return resumeUploadImageWithCommandFlow(args)
        }

        private fun resumeUploadImageWithCommandFlow(args: Array<Any?>): Any? {
            val continuation = args[0] as UploadImageWithCommandFlowContinuation
            val result = args[1]

            continuation.result = result

            // The sign bit of label marks the continuation as being resumed
            continuation.label = continuation.label or Int.MIN_VALUE

            // manager, null, null, continuation
            val callArgs = arrayOf(continuation.manager, null, null, continuation)

            // The clock value is truncated to its low 32 bits, so it wraps and can be negative.
            // The return value, possibly the suspended marker, goes back unchanged through
            // invokeSuspend.
            val resultVal = UploadImageManagerImpl.dispatch(
                callArgs,
                -2068804752,
                2068804753,
                System.currentTimeMillis().toInt()
            )

            return resultVal
        }
    }
}
