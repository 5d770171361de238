/*
 * Resumes the repository's session lookup. invokeSuspend forwards to callFlag, which stores the
 * result and flags label. It then re-enters through AuthenticatedSessionRepoImpl.dispatch rather
 * than a named method. The repository and this continuation are packed into an array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetSessionContinuation(
    private val impl: AuthenticatedSessionRepoImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only this object and result.value are read from the array; a failure arrives wrapped,
        // not thrown.
        return callFlag(arrayOf(this, result.value), 70496638, -70496638, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun callFlag(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val c = os[0] as GetSessionContinuation
            c.result = os[1]
            // the sign bit tells the suspend function that it is being resumed
            c.label = c.label or Int.MIN_VALUE
            // Array order matters: the repository comes first and the continuation second.
            return AuthenticatedSessionRepoImpl.dispatch(
                arrayOf(c.impl, c),
                -1171327385,
                1171327389,
                System.identityHashCode(c.impl)
            )
        }
    }
}
