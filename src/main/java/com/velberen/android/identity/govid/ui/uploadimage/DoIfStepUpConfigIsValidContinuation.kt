/*
 * Resumes a suspended UploadImageManagerImpl coroutine. invokeSuspend hands the continuation and
 * the raw Result content to invokeResume, which stores that content in result, flags label and
 * re-enters the manager through UploadImageManagerImpl.dispatch. The suppression is what lets the
 * file read Result.value, which is internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.uploadimage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DoIfStepUpConfigIsValidContinuation(
    @JvmField val manager: UploadImageManagerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Resume point. Its sign bit is set before each re-entry, so the stored number can be
     * negative.
     */
    var label: Int = 0
    var spill0: Any? = null
    var spill1: Any? = null
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        return invokeResume(arrayOf(this, value.value), 61721906, -61721906, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun invokeResume(args: Array<Any?>, key: Int, negatedKey: Int, hash: Int): Any? {
            // args: [continuation, value]
            return resumeDoIfStepUpConfigIsValid(args)
        }

        private fun resumeDoIfStepUpConfigIsValid(args: Array<Any?>): Any? {
            val continuation = args[0] as DoIfStepUpConfigIsValidContinuation
            val value = args[1]

            continuation.result = value
            // The sign bit of label marks the continuation as being resumed
            continuation.label = continuation.label or Int.MIN_VALUE

            val callArgs = arrayOfNulls<Any>(2)
            callArgs[0] = continuation.manager
            callArgs[1] = continuation
            // Truncating to Int keeps only the low 32 bits of the clock, so this value wraps and
            // can be negative.
            val currentTimeMillis = System.currentTimeMillis().toInt()
            // Whatever dispatch returns goes straight back through invokeSuspend to the coroutine
            // machinery, where the suspended marker means the call paused again.
            val result = UploadImageManagerImpl.dispatch(callArgs, -2026472668, 2026472676, currentTimeMillis)

            return result
        }
    }
}
