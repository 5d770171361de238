/*
 * Supplies a no-argument callback that passes the captured PasswordLoginFragment to
 * PasswordLoginFragment.dispatchMember and returns the result cast to a nullable
 * LoginLifecycleUiGraph. invoke wraps itself in an array for the static dispatch, which forwards
 * only that array to invokeBody. The counters live in the companion, so every instance shares
 * them.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.impl.ui.LoginLifecycleUiGraph

internal class `PasswordLoginFragment$$ExternalSyntheticLambda1`(private val fragment: PasswordLoginFragment) : Function0<Any?> {

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -1901211387, 1901211387, System.identityHashCode(this))

    companion object {
        // Obfuscation counters; they do not affect the result.
        private var mixState = 1
        private var guardState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as `PasswordLoginFragment$$ExternalSyntheticLambda1`
            val i = 2 % 2
            val i1 = mixState
            val i2 = i1 xor 0x61
            val i3 = ((i1 and 0x61) or i2) shl 1
            val i4 = -i2
            // Together with the two lines above, this yields mixState + 0x61; from the initial 1
            // that is 98, stored as guardState.
            val i5 = (i3 xor i4) + ((i3 and i4) shl 1)
            guardState = i5 % 128
            val i6 = i5 % 2
            callArgs[0] = lambda.fragment
            val graph = PasswordLoginFragment.dispatchMember(
                callArgs,
                -1837639008, 1837639022, System.currentTimeMillis().toInt()
            ) as LoginLifecycleUiGraph?
            val i7 = guardState
            val i8 = i7 xor 0x79
            val i9 = -(-((i7 and 0x79) shl 1))
            // Equals guardState + 0x79, so after a first call 98 becomes 219 and mixState is set
            // to 219 % 128 = 91.
            val i10 = (i8 and i9) + (i9 or i8)
            mixState = i10 % 128
            val i11 = i10 % 2
            return graph
        }
    }
}
