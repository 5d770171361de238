/*
 * Resumes a suspended UploadImageManagerImpl.resendBoth call. invokeSuspend passes itself and the
 * raw Result content to invokeResume, which stores the content in result, flags label and then
 * calls resendBoth on the held manager with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.uploadimage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResendBothContinuation(
    @JvmField val manager: UploadImageManagerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        return invokeResume(arrayOf(this, value.value), 369853944, -369853944, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun invokeResume(args: Array<Any?>, key: Int, negatedKey: Int, hash: Int): Any? {
            return resumeResendBoth(args)
        }

        private fun resumeResendBoth(args: Array<Any?>): Any? {
            val continuation = args[0] as ResendBothContinuation
            val resultValue = args[1]

            continuation.result = resultValue
            // The sign bit of label marks the continuation as being resumed
            continuation.label = continuation.label or Int.MIN_VALUE

            // Runs after both field writes, so resendBoth finds the delivered value and the resume
            // flag already in place.
            return continuation.manager.resendBoth(continuation)
        }
    }
}
