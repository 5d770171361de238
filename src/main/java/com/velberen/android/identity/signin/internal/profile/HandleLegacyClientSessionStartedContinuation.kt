/*
 * Holds the resume state of the legacy client session handler. invokeSuspend passes this object
 * and the raw result to dispatchCall. dispatchCall stores the result and flags label. It then
 * re-enters through AuthenticatedSessionRepoImpl.dispatch with an array of the repository, a null
 * and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandleLegacyClientSessionStartedContinuation(
    private val impl: AuthenticatedSessionRepoImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Two slots, L$0 and L$1, survive suspension.
     */
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatchCall(arrayOf(this, result.value), -1032193854, 1032193854, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun dispatchCall(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val c = os[0] as HandleLegacyClientSessionStartedContinuation
            c.result = os[1]
            // the sign bit tells the suspend function that it is being resumed
            c.label = c.label or Int.MIN_VALUE
            // The array holds three entries: the repository at index 0, null at index 1 and this
            // continuation at index 2.
            return AuthenticatedSessionRepoImpl.dispatch(
                arrayOf(c.impl, null, c),
                1873802477,
                -1873802471,
                System.currentTimeMillis().toInt()
            )
        }
    }
}
