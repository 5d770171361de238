/*
 * Supplies a no-argument callback that passes the captured PasswordLoginFragment to
 * PasswordLoginFragment.dispatchMember and returns the result as a nullable ErrorDialogUtilsImpl.
 * invoke wraps the instance in an array and goes through the static dispatch, which ignores its
 * three integer arguments and forwards only the array to invokeBody. The two companion counters
 * are shared by every instance and rewritten on each call.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.ui.ErrorDialogUtilsImpl

internal class `PasswordLoginFragment$$ExternalSyntheticLambda0`(private val fragment: PasswordLoginFragment) : Function0<Any?> {

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 943508665, -943508665, System.identityHashCode(this))

    companion object {
        // Obfuscation counters; their parity checks may throw.
        private var guardState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as `PasswordLoginFragment$$ExternalSyntheticLambda0`
            val i = 2 % 2
            val i1 = guardState
            // This sum equals guardState + 0x7d, because xor adds without carries and the shifted
            // and supplies them; from the initial 0 it gives 125, so mixState becomes 125.
            val i2 = (i1 xor 0x7d) + ((i1 and 0x7d) shl 1)
            mixState = i2 % 128
            val i3 = i2 % 2
            callArgs[0] = lambda.fragment
            val impl = PasswordLoginFragment.dispatchMember(
                callArgs, 2009233468,
                -2009233443, System.currentTimeMillis().toInt()
            ) as ErrorDialogUtilsImpl?
            val i4 = guardState
            val i5 = i4 and 0x63
            val i6 = i5 - ((i4 xor 0x63) or i5).inv() - 1
            mixState = i6 % 128
            if (i6 % 2 == 0) {
                throw NullPointerException()
            }
            return impl
        }
    }
}
