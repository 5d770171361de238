/*
 * Holds the resume state of getPersistedProfileForProfileReferenceId. On resume, invokeSuspend
 * hands this object and the raw result to dispatchCall. dispatchCall saves the result, sets the
 * resume flag on label and re-enters the repository method with the same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetPersistedProfileForProfileReferenceIdContinuation(
    private val impl: AuthenticatedSessionRepoImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * L$0 is the only saved slot, so at most one value survives each suspension of that method.
     */
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatchCall(arrayOf(this, result.value), 330103266, -330103266, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun dispatchCall(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val c = os[0] as GetPersistedProfileForProfileReferenceIdContinuation
            c.result = os[1]
            // the sign bit tells the suspend function that it is being resumed
            c.label = c.label or Int.MIN_VALUE
            // The continuation itself is the only state passed, so the method must rebuild its
            // locals from L$0 and label.
            return AuthenticatedSessionRepoImpl.getPersistedProfileForProfileReferenceId(c.impl, c)
        }
    }
}
