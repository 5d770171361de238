/*
 * Click listener that sends its fragment to ErrorFragment.uiDispatch with its own fixed key pair,
 * via handleClick and performClick, and shifts two private counters around the call.
 */
package com.velberen.android.identity.contactless.ui.error

import android.view.View

class ErrorFragmentUiLambda3(
    private val fragment: ErrorFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        handleClick(arrayOf<Any?>(this, view), -331477376, 331477376, System.identityHashCode(this))
    }

    companion object {
        private var stateA = 0
        private var stateB = 1

        @JvmStatic
        fun handleClick(ops: Array<Any?>, key: Int, check: Int, stamp: Int): Any? = performClick(ops)

        private fun performClick(ops: Array<Any?>): Any? {
            val args = arrayOfNulls<Any>(1)
            val state = ops[0] as ErrorFragmentUiLambda3
            val o1 = ops[1] as View?
            val i1 = stateB
            val i2 = i1 and 0xf
            // This equals stateB + 15, so from stateB = 1 stateA becomes 16.
            val i3 = i2 + ((i1 xor 0xf) or i2)
            stateA = i3 % 128
            args[0] = state.fragment
            ErrorFragment.uiDispatch(args, -1954703723, 1954703730, System.currentTimeMillis().toInt())
            val i5 = stateA
            // This equals stateA + 75, so after the first click stateB is 91; no branch in this
            // file reads these counters.
            val i6 = (i5 and 0x4b) + (i5 or 0x4b)
            stateB = i6 % 128
            return null
        }
    }
}
