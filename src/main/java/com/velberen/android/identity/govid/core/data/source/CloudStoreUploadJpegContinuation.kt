/*
 * Holds the resume state for a suspended CloudStore.uploadJpeg call: each resume stores the
 * delivered value, flags label and re-enters uploadJpeg with this same object. The caller's
 * continuation becomes the completion of this one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.core.data.source

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("unused", "UNUSED_PARAMETER", "UNCHECKED_CAST")
internal class CloudStoreUploadJpegContinuation(
    private val proxy: CloudStore,
    cont: Continuation<CloudStoreUploadJpegContinuation?>?
) : ContinuationImpl(completion = cont as Continuation<Any?>?) {
    private var l0: Any? = null
    private var l1: Any? = null
    @JvmField public var label: Int = 0
    private var result: Any? = null
    private fun resumeUpload(resume0: Any?): Any? {
        this.result = resume0
        // Sets the sign bit of label before re-entry, a flag uploadJpeg can check to tell a resume
        // from a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return proxy.uploadJpeg(null, this)
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Passes the stored Result value on as is, without unwrapping a failure.
        return resumeUpload(resume0 = result.value)
    }
}
