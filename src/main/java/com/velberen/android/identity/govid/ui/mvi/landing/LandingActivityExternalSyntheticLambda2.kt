package com.velberen.android.identity.govid.ui.mvi.landing

import com.velberen.gravity.dialog.GravityDialog

class LandingActivityExternalSyntheticLambda2(
    private val builder: GravityDialog.Builder,
    private val activity: LandingActivity
) : Function0<Any?> {
    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -305219322, 305219322, System.identityHashCode(this))

    companion object {
        // Counter bookkeeping; certain parities raise an exception.
        @JvmStatic
        private var state = 1
        @JvmStatic
        private var seed: Int = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, inverseKey: Int, salt: Int): Any? = execute(args)

        @JvmStatic
        private fun execute(args: Array<Any?>): Any? {
            val lambda = args[0] as LandingActivityExternalSyntheticLambda2
            val i = 2 % 2
            val i1 = seed + 47
            state = i1 % 128
            val i2 = i1 % 2
            // showDialog runs before the parity check, so its effects have already happened when
            // the NullPointerException path is taken.
            val showDialog: Unit = LandingActivity.showDialog(lambda.builder, lambda.activity)
            val i3 = seed
            val i4 = i3 and 0x4b
            val i5 = ((i3 or 0x4b) and i4.inv()) - (i4 shl 1).inv() - 1
            state = i5 % 128
            // With seed at 0, i4 is 0 and i5 is (75 and -1) - (-1) - 1 = 75, odd, so showDialog is
            // returned.
            if (i5 % 2 == 0) {
                throw NullPointerException()
            }
            return showDialog
        }
    }
}
