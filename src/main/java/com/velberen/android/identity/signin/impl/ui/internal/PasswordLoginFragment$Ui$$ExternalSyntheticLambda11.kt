/*
 * Handles view clicks by calling PasswordLoginFragment.Ui.onUiClick with the captured Ui and
 * fragment. onClick passes the listener and view through the static dispatch to invokeBody, which
 * returns null. mixState is private and never assigned here, so both counter steps start from its
 * initial value of 1 on every call.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.view.View

internal class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda11`(
    private val ui: PasswordLoginFragment.Ui,
    private val fragment: PasswordLoginFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), -1426870653, 1426870653, System.identityHashCode(this))
    }

    companion object {
        // Obfuscation counters; their parity checks may throw.
        private var mixState = 1
        private var guardState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda11`
            val view = args[1] as View?
            val i = 2 % 2
            val i1 = mixState
            // Equals mixState + 0x39, which is 58 on every call, so the else branch is the one
            // that runs.
            val i2 = (i1 xor 0x39) + ((i1 and 0x39) shl 1)
            guardState = i2 % 128
            if (i2 % 2 != 0) {
                PasswordLoginFragment.Ui.onUiClick(lambda.ui, lambda.fragment)
                val quotient = 70 / 0
            } else {
                PasswordLoginFragment.Ui.onUiClick(lambda.ui, lambda.fragment)
            }
            val i3 = mixState
            val i4 = i3 xor 0x13
            val i5 = -(-((i3 and 0x13) shl 1))
            // Equals mixState + 0x13, so guardState is always set to 20; since 20 is even, the
            // call ends by returning null.
            val i6 = (i4 xor i5) + ((i5 and i4) shl 1)
            guardState = i6 % 128
            if (i6 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
