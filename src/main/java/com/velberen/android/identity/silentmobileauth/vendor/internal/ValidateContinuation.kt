/*
 * Acts as the continuation of ModularSmaImpl.validateEntry: the L$ slots, label and result keep
 * its state between suspensions, and each resume goes through dispatch, which stores the resumed
 * value, flags the label and re-enters validateEntry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.silentmobileauth.vendor.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ValidateContinuation(
    private val impl: ModularSmaImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var `L$0`: Any? = null
    internal var `L$1`: Any? = null
    internal var `L$2`: Any? = null
    internal var `L$3`: Any? = null
    internal var `L$4`: Any? = null

    internal var label = 0

    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(arrayOf(this, result.value), -1478302602, 1478302602, System.identityHashCode(this))
    }

    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>, p1: Int, p2: Int, p3: Int): Any? {
            val targetLocal = args[0] as ValidateContinuation
            targetLocal.result = args[1]
            // ORs in the top bit and keeps the low bits, so label 1 becomes 0x80000001, marking
            // this call as a resume.
            targetLocal.label = 0x80000000.toInt() or targetLocal.label
            return ModularSmaImpl.validateEntry(targetLocal.impl, null, null, targetLocal)
        }
    }
}
