/*
 * Carries the suspended state of handleAltAuthLoginSuccess. invokeSuspend passes this object and
 * the raw result to callFlag. callFlag records the result, marks label as resumed and calls
 * handleAltAuthLoginSuccess again. On that call all four ordinary arguments are null, so resumed
 * work relies on this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandleAltAuthLoginSuccessContinuation(
    private val impl: AuthenticatedSessionRepoImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * L$0 to L$4 give five slots for values that must outlive a suspension.
     */
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var `L$2`: Any? = null

    @JvmField
    internal var `L$3`: Any? = null

    @JvmField
    internal var `L$4`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return callFlag(arrayOf(this, result.value), -351016878, 351016878, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun callFlag(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val c = os[0] as HandleAltAuthLoginSuccessContinuation
            c.result = os[1]
            // the sign bit tells the suspend function that it is being resumed
            c.label = c.label or Int.MIN_VALUE
            // The four ordinary arguments are null here; only the repository and this continuation
            // carry data.
            return AuthenticatedSessionRepoImpl.handleAltAuthLoginSuccess(c.impl, null, null, null, null, c)
        }
    }
}
