package com.velberen.android.identity.govid.ui.mvi.landing

import com.velberen.gravity.dialog.GravityDialog

class LandingActivityExternalSyntheticLambda8(
    private val builder: GravityDialog.Builder,
    private val activity: LandingActivity
) : Function0<Any?> {
    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 913893946, -913893946, System.identityHashCode(this))

    companion object {
        // Counter bookkeeping; certain parities raise an exception.
        @JvmStatic
        private var state = 1
        @JvmStatic
        private var seed = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, inverseKey: Int, salt: Int): Any? = execute(args)

        @JvmStatic
        private fun execute(args: Array<Any?>): Any? {
            val lambda = args[0] as LandingActivityExternalSyntheticLambda8
            val i = 2 % 2
            val i1 = seed + 29
            state = i1 % 128
            val i2 = i1 % 2
            val dialogResult: Unit = LandingActivity.onDialogAction(lambda.builder, lambda.activity)
            val i3 = state
            val i4 = i3 and 0x21
            // i4 + (i3 xor 0x21 or i4) equals i3 + 33; with seed at 0, state is 29, so i5 is 62
            // and seed becomes 62.
            val i5 = i4 + (i3 xor 0x21 or i4)
            seed = i5 % 128
            // An even i5 returns dialogResult; onDialogAction has already run when the odd case
            // throws.
            if (i5 % 2 != 0) {
                throw NullPointerException()
            }
            return dialogResult
        }
    }
}
