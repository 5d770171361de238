package com.velberen.android.identity.govid.ui.mvi.landing

class LandingActivityExternalSyntheticLambda6(private val activity: LandingActivity) :
    Function0<Any?> {

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 56139317, -56139317, System.identityHashCode(this))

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
            val lambda = args[0] as LandingActivityExternalSyntheticLambda6
            val i = 2 % 2
            val i1 = seed
            val i2 = i1 and 0x5d
            val i3 = (i1 xor 0x5d or i2) shl 1
            val i4 = -((i1 or 0x5d) and i2.inv())
            // (a xor b) + ((a and b) shl 1) equals a + b, so with seed at 0, i3 is 186, i4 is -93
            // and state becomes 93.
            val i5 = (i3 xor i4) + ((i4 and i3) shl 1)
            state = i5 % 128
            val i6 = i5 % 2
            val landingShown: Unit = LandingActivity.onLandingShown(lambda.activity)
            val i7 = seed
            val i8 = i7 and 0x3b
            val i9 = (i7 xor 0x3b or i8) shl 1
            val i10 = -((i7 or 0x3b) and i8.inv())
            // (a and b) + (a or b) also equals a + b; with seed at 0, i9 is 118, i10 is -59 and
            // state becomes 59.
            val i11 = (i9 and i10) + (i10 or i9)
            state = i11 % 128
            val i12 = i11 % 2
            return landingShown
        }
    }
}
