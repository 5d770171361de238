/*
 * Holds the resume state for a suspended CloudStore.validate call: each resume records the
 * delivered value, flags label and calls validate again with this object. A suspension marker is
 * passed straight back, and any other return is wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.core.data.source

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("unused", "UNUSED_PARAMETER", "UNCHECKED_CAST")
internal class CloudStoreValidateContinuation(
    private val proxy: CloudStore,
    cont: Continuation<CloudStoreValidateContinuation?>?
) : ContinuationImpl(completion = cont as Continuation<Any?>?) {
    private var l0: Any? = null
    @JvmField public var label: Int = 0
    private var result: Any? = null
    private fun resumeValidate(resume0: Any?): Any? {
        this.result = resume0
        // The sign bit on label is how validate can tell that it is being resumed rather than
        // freshly invoked.
        this.label = this.label or Int.MIN_VALUE
        val resume1 = proxy.validate(null, false, this)
        // COROUTINE_SUSPENDED must come back unwrapped so the coroutine machinery knows to wait;
        // only a finished value is boxed.
        return when {
            (resume1 === COROUTINE_SUSPENDED) -> resume1
            else -> Result.success(value = resume1)
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        return resumeValidate(resume0 = result.value)
    }
}
