package com.velberen.android.identity.govid.ui.mvi.landing

import android.view.View

class LandingActivityExternalSyntheticLambda3(private val activity: LandingActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), -184221063, 184221063, System.identityHashCode(this))
    }

    companion object {
        // Counter bookkeeping.
        @JvmStatic
        private var seed = 0
        @JvmStatic
        private var state = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, inverseKey: Int, salt: Int): Any? = execute(args)

        @JvmStatic
        private fun execute(args: Array<Any?>): Any? {
            val lambda = args[0] as LandingActivityExternalSyntheticLambda3
            val view = args[1] as View?
            val i = 2 % 2
            val current = state
            val i1 = current and 0x77
            val i2 = -(-(current xor 0x77 or i1))
            // i3 is i1 plus i2 written as xor plus shifted and; with state at 1, i1 is 1, i2 is
            // 119 and i3 is 120, which is stored in seed.
            val i3 = (i1 xor i2) + ((i2 and i1) shl 1)
            seed = i3 % 128
            val i4 = i3 % 2
            // This click handler always returns null whatever onAnimationClicked does.
            LandingActivity.onAnimationClicked(lambda.activity)
            val current1 = state
            val i5 = (current1 and 0x59) - (-(-(current1 or 0x59))).inv() - 1
            seed = i5 % 128
            val i6 = i5 % 2
            return null
        }
    }
}
