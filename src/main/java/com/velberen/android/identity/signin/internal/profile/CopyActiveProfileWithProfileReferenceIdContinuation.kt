/*
 * Keeps the paused state of copyActiveProfileWithProfileReferenceId and resumes it. invokeSuspend
 * passes itself and the raw result to dispatchCall. dispatchCall stores the result, flags label
 * and calls the repository method again with this continuation. The suppression lets the file
 * extend the internal ContinuationImpl and read the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CopyActiveProfileWithProfileReferenceIdContinuation(
    private val impl: AuthenticatedSessionRepoImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * L$0 to L$2 keep values across a suspension; nothing in this class reads or writes them.
     */
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var `L$2`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw internal slot, so a failed Result reaches the repository still
        // wrapped instead of being thrown here.
        return dispatchCall(arrayOf(this, result.value), 1752370235, -1752370235, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun dispatchCall(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val c = os[0] as CopyActiveProfileWithProfileReferenceIdContinuation
            c.result = os[1]
            // the sign bit tells the suspend function that it is being resumed
            c.label = c.label or Int.MIN_VALUE
            return AuthenticatedSessionRepoImpl.copyActiveProfileWithProfileReferenceId(c.impl, c)
        }
    }
}
