/*
 * Keeps the suspended state of handlePasswordSuccess, the largest of these frames. It has six
 * object slots and one Boolean slot. invokeSuspend passes itself and the raw result to
 * dispatchCall. dispatchCall saves the result, flags label and calls handlePasswordSuccess again.
 * On that call every ordinary argument is null or false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandlePasswordSuccessContinuation(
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

    @JvmField
    internal var `L$4`: Any? = null

    @JvmField
    internal var `L$5`: Any? = null

    /**
     * Z$0 keeps a Boolean across suspension, which is separate from the false passed in the
     * re-entry call.
     */
    @JvmField
    internal var `Z$0`: Boolean = false

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatchCall(arrayOf(this, result.value), 1078656739, -1078656739, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun dispatchCall(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val c = os[0] as HandlePasswordSuccessContinuation
            // Stored first, because the re-entered method gets no result argument and finds the
            // value only on this field.
            c.result = os[1]
            // the sign bit tells the suspend function that it is being resumed
            c.label = c.label or Int.MIN_VALUE
            // The repository and this continuation come first and last. Between them are null,
            // false and four nulls, so all other inputs come from the saved fields.
            return AuthenticatedSessionRepoImpl.handlePasswordSuccess(
                c.impl,
                null,
                false,
                null,
                null,
                null,
                null,
                c
            )
        }
    }
}
