/*
 * Resumes handleLLALoginSuccess after a suspension. invokeSuspend forwards this object and the raw
 * result to dispatchCall. dispatchCall stores the result, flags label and re-enters the method
 * with this continuation and three null arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandleLLALoginSuccessContinuation(
    private val impl: AuthenticatedSessionRepoImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var `L$2`: Any? = null

    @JvmField
    internal var `L$3`: Any? = null

    /**
     * Marking resumption uses the sign bit, so the step number survives. For example, label 3
     * becomes -2147483645, and its low bits still read 3.
     */
    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatchCall(arrayOf(this, result.value), -2096721840, 2096721840, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun dispatchCall(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val c = os[0] as HandleLLALoginSuccessContinuation
            c.result = os[1]
            // the sign bit tells the suspend function that it is being resumed
            c.label = c.label or Int.MIN_VALUE
            // All three ordinary arguments are null; saved state lives in L$0 to L$3.
            return AuthenticatedSessionRepoImpl.handleLLALoginSuccess(c.impl, null, null, null, c)
        }
    }
}
