/*
 * Click listener that sends its fragment to ErrorFragment.uiDispatch through handleClick and
 * performClick. It advances two private counters before and after that call, and the second
 * counter decides whether the click returns normally.
 */
package com.velberen.android.identity.contactless.ui.error

import android.view.View

class ErrorFragmentUiLambda2(
    private val fragment: ErrorFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        handleClick(arrayOf<Any?>(this, view), -773638794, 773638794, System.identityHashCode(this))
    }

    companion object {
        private var stateA = 0
        private var stateB = 1

        @JvmStatic
        fun handleClick(
            ops: Array<Any?>,
            key: Int,
            check: Int,
            stamp: Int,
        ): Any? = performClick(ops)

        private fun performClick(ops: Array<Any?>): Any? {
            val args = arrayOfNulls<Any>(1)
            val state = ops[0] as ErrorFragmentUiLambda2
            val view = ops[1] as View?
            val i1 = stateA
            val i2 = i1 or 0xf
            val i3 = i2 shl 1
            val i4 = -((i1 and 0xf).inv() and i2)
            // This reduces to stateA + 15, so from stateA = 0 it sets stateB to 15.
            val i5 = (i3 xor i4) + ((i4 and i3) shl 1)
            stateB = i5 % 128
            args[0] = state.fragment
            ErrorFragment.uiDispatch(
                args,
                -1152326206,
                1152326217,
                System.currentTimeMillis().toInt(),
            )
            val i7 = stateB
            // This reduces to stateB + 25, so the first click yields 40. An even result returns
            // null, while an odd one throws NullPointerException after the dispatch has already
            // run.
            val i8 = ((i7 or 0x19) shl 1) - (i7 xor 0x19)
            stateA = i8 % 128
            if (i8 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
