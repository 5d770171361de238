/*
 * Reacts to focus changes by calling PasswordLoginFragment.Ui.onFocusChanged with the captured
 * fragment, the view and the focus flag. onFocusChange boxes these with the listener for the
 * static dispatch, and the null result is dropped.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.view.View

class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda3`(private val fragment: PasswordLoginFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        dispatch(arrayOf<Any?>(this, view, hasFocus), 494285619, -494285619, System.identityHashCode(this))
    }

    companion object {
        // Obfuscation counters; their parity checks may throw.
        private var guardState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda3`
            val view = args[1] as View
            val booleanValue = args[2] as Boolean
            val i = 2 % 2
            val i1 = guardState
            val i2 = i1 and 0x57
            val i3 = (i1 xor 0x57) or i2
            // Since i3 is guardState or 0x57, this sum is guardState + 0x57; from 0 it sets
            // mixState to 87.
            val i4 = (i2 and i3) + (i3 or i2)
            mixState = i4 % 128
            val i5 = i4 % 2
            PasswordLoginFragment.Ui.onFocusChanged(lambda.fragment, view, booleanValue)
            // From 87 this gives 162 and guardState 34. guardState stays even, mixState is then
            // odd, and adding 75 makes i6 even each time, so the if body never runs.
            val i6 = mixState + 75
            guardState = i6 % 128
            if (i6 % 2 != 0) {
                val quotient = 2 / 0
            }
            return null
        }
    }
}
