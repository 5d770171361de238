package com.velberen.android.identity.govid.ui.mvi.landing

import android.view.View

class LandingActivityExternalSyntheticLambda5(private val activity: LandingActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), 1751389620, -1751389620, System.identityHashCode(this))
    }

    companion object {
        // Counter bookkeeping; certain parities raise an exception.
        @JvmStatic
        private var seed = 0
        @JvmStatic
        private var state = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, inverseKey: Int, salt: Int): Any? = execute(args)

        @JvmStatic
        private fun execute(args: Array<Any?>): Any? {
            val lambda = args[0] as LandingActivityExternalSyntheticLambda5
            val view = args[1] as View?
            val i = 2 % 2
            val current = state
            val i1 = current and 0x1d
            // With state at 1, i1 is 1, the first term is 29 shl 1 = 58 and the second is 29 and
            // -2 = 28, so i2 is 30; that is even, so the branch below is skipped.
            val i2 = ((current xor 0x1d or i1) shl 1) - ((current or 0x1d) and i1.inv())
            seed = i2 % 128
            if (i2 % 2 != 0) {
                // onHelpClicked still runs on an odd i2 before the NullPointerException, so its
                // effects are not undone.
                LandingActivity.onHelpClicked(lambda.activity)
                throw NullPointerException()
            }
            LandingActivity.onHelpClicked(lambda.activity)
            val current1 = state
            // With state at 1, the inner sum is 89 + 0 = 89 and i3 is -2 - (-90) = 88.
            val i3 = -2 - ((current1 xor 0x58) + ((current1 and 0x58) shl 1)).inv()
            seed = i3 % 128
            val i4 = i3 % 2
            return null
        }
    }
}
