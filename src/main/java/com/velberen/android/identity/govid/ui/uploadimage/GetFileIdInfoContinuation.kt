/*
 * Carries the state of a suspended getFileIdInfo call on UploadImageManagerImpl. When resumed, it
 * records the delivered value in result, flags label and calls getFileIdInfo again with itself as
 * the continuation, so execution can pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.uploadimage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetFileIdInfoContinuation(
    @JvmField val manager: UploadImageManagerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    var spill0: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        return invokeResume(arrayOf(this, value.value), 210876536, -210876536, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun invokeResume(args: Array<Any?>, key: Int, negatedKey: Int, hash: Int): Any? {
            return resumeGetFileIdInfo(args)
        }

        private fun resumeGetFileIdInfo(args: Array<Any?>): Any? {
            val continuation = args[0] as GetFileIdInfoContinuation
            val value = args[1]

            continuation.result = value
            // The sign bit of label marks the continuation as being resumed
            continuation.label = continuation.label or Int.MIN_VALUE

            // The three nulls carry nothing, so the resumed call has only the manager and this
            // continuation's label, result and spill0 to work from.
            return UploadImageManagerImpl.getFileIdInfo(continuation.manager, null, null, null, continuation)
        }
    }
}
