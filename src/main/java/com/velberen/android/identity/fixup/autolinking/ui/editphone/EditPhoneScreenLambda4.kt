package com.velberen.android.identity.fixup.autolinking.ui.editphone

/**
 * Wraps EditPhoneScreen.ScreenTitle as a no-argument function.
 */
class EditPhoneScreenLambda4(
    private val screen: EditPhoneScreen
) : Function0<Any?> {
    public override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 119784763, -119784763, System.identityHashCode(this))
    }

    public companion object {
        /**
         * Shared by all instances through the companion.
         */
        private var counter: Int = 0

        private var tokenSeed: Int = 1

        @JvmStatic
        public fun dispatch(
            os: Array<Any?>,
            tc: Int,
            cb: Int,
            blk: Int
        ): Any? {
            val g: EditPhoneScreenLambda4 = os[0] as EditPhoneScreenLambda4
            val i: Int = 2 % 2
            // Counter arithmetic; it only updates the static counters
            val next = counter + 1
            // With counter at 0, tokenSeed becomes 1; counter itself never changes here, so this
            // value repeats on every call.
            tokenSeed = next % 128
            val parity = next % 2
            // The result of ScreenTitle is returned unchanged.
            val unit: Unit = EditPhoneScreen.ScreenTitle(g.screen)

            System.identityHashCode(g)

            System.identityHashCode(g)

            return unit
        }
    }
}
