/*
 * Wraps a LandingActivity as a no-argument function whose invoke returns LandingActivity.getArgs
 * for that activity. invoke packs the wrapper into a one-element array and goes through dispatch
 * to execute, which unpacks it and updates the companion state counter from seed around the call.
 */
package com.velberen.android.identity.govid.ui.mvi.landing

class LandingActivityExternalSyntheticLambda0(private val activity: LandingActivity) :
    Function0<Any?> {
    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 1461194691, -1461194691, System.identityHashCode(this))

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
            val lambda = args[0] as LandingActivityExternalSyntheticLambda0
            val i = 2 % 2
            val i1 = seed
            val i2 = i1 xor 0x3b
            val i3 = ((i1 and 0x3b or i2) shl 1) - i2
            state = i3 % 128
            val i4 = i3 % 2
            val result = LandingActivity.getArgs(lambda.activity)
            val i5 = seed
            val i6 = i5 and 0x25
            val i7 = i6 - (-(-(i5 xor 0x25 or i6))).inv() - 1
            state = i7 % 128
            // With seed at 0, i6 is 0 and i7 is 0 - (37).inv() - 1 = 37, which is odd, so the
            // division by zero that throws ArithmeticException is skipped and result is returned.
            if (i7 % 2 == 0) {
                val i8 = 39 / 0
            }
            return result
        }
    }
}
