/*
 * Click listener that passes its fragment to ErrorFragment.uiDispatch with a fixed key pair,
 * routed through handleClick and performClick.
 */
package com.velberen.android.identity.contactless.ui.error

import android.view.View

class ErrorFragmentUiLambda1(
    private val fragment: ErrorFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        handleClick(arrayOf<Any?>(this, view), -1026937425, 1026937425, System.identityHashCode(this))
    }

    companion object {
        private var stateA = 1
        private var stateB = 0

        @JvmStatic
        fun handleClick(ops: Array<Any?>, key: Int, check: Int, stamp: Int) : Any? = performClick(ops)

        private fun performClick(ops: Array<Any?>): Any? {
            val args = arrayOfNulls<Any>(1)
            val state = ops[0] as ErrorFragmentUiLambda1
            val view = ops[1] as View?
            val i1 = stateA + 79
            // From stateA = 1 the sum is 80, and stateA is never changed in this file, so the even
            // path that returns null is taken every time. An odd sum would dispatch and then throw
            // NullPointerException.
            stateB = i1 % 128
            val i2 = i1 % 2
            args[0] = state.fragment
            if (i2 != 0) {
                ErrorFragment.uiDispatch(args, -1937176363, 1937176380, System.currentTimeMillis().toInt())
                throw NullPointerException()
            }
            ErrorFragment.uiDispatch(args, -1937176363, 1937176380, System.currentTimeMillis().toInt())
            return null
        }
    }
}
