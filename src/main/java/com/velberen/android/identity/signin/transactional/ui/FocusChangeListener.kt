/*
 * Forwards a focus change to the sign-in UI: onFocusChange packs the listener, the view and the
 * focus flag into an array, and the companion unpacks them, steps two shared counters and passes
 * the stored ui, the view and the flag to TransactionalSignInFragment.Ui.dispatchUi.
 */
package com.velberen.android.identity.signin.transactional.ui

import android.view.View

internal class FocusChangeListener(private val ui: TransactionalSignInFragment.Ui) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        dispatchFocus(arrayOf(this, v, hasFocus), 643267500, -643267500, System.identityHashCode(this))
    }

    companion object {
        private var focusFlag = 0x1

        private var seed = 0x0

        fun dispatchFocus(args: Array<Any?>, x: Int, y: Int, z: Int) =
            handleFocus(args)

        private fun handleFocus(args: Array<Any?>): Any? {
            val this_: FocusChangeListener = args[0] as FocusChangeListener
            val view = args[1] as View?
            val hasFocus = args[2] as Boolean

            // Rolling counters; an even sum after the dispatch aborts with a NullPointerException.
            val sum = (focusFlag xor 0x53) + ((focusFlag and 0x53) shl 0x1)
            seed = sum % 0x80

            TransactionalSignInFragment.Ui.dispatchUi(arrayOf(this_.ui, view, hasFocus), 1670450627, -1670450588, System.currentTimeMillis().toInt())

            // seed is focusFlag + 83 mod 128, so an odd focusFlag keeps next odd. From 1, seed is
            // 84, next is 177 and focusFlag becomes 49; the check follows the UI call.
            val next = (seed xor 0x5d) + ((seed and 0x5d) shl 0x1)
            focusFlag = next % 0x80
            if ((next % 2) == 0) {
                null!!
            }

            return null



        }

    }
}
