package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composer

class EditPhoneScreenLambda8(
    private val screen: EditPhoneScreen,
    private val key: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composer: Any?, integer: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, composer, integer), 1549866647, -1549866647, System.identityHashCode(this))
    }

    public companion object {
        private var tokenSeed: Int = 1

        private var counter: Int = 0

        @JvmStatic
        public fun dispatch(
            os: Array<Any?>,
            param: Int,
            details: Int,
            strict: Int
        ): Any? {
            val lambda: EditPhoneScreenLambda8 = os[0] as EditPhoneScreenLambda8
            val composerArg = os[1]
            val i: Int = 2 % 2

            // Counter arithmetic; it only updates the static counters
            val previous = counter

            // counter is never written, so mixed is (0 and 4) + (0 or 4) - 1 = 3 on every call,
            // and this odd value passes over the branch below.
            val mixed = (previous and 4) + (previous or 4) - 1

            tokenSeed = mixed % 128

            if (mixed % 2 == 0) {
                val screen: EditPhoneScreen = lambda.screen
                val key: Int = lambda.key
                val comp: Composer? = composerArg as Composer?

                throw NullPointerException()
            }
            val screen: EditPhoneScreen = lambda.screen
            val key: Int = lambda.key
            val comp: Composer? = composerArg as Composer?

            val xorPart = previous xor 0x63
            val carry = -(-((previous and 0x63) shl 1))
            // This adds previous and 0x63: 0 + 99 = 99. tokenSeed ends at 99 and g is 1, which
            // leads to the return below.
            val sum = (xorPart and carry) + (carry or xorPart)

            tokenSeed = sum % 128

            val g = sum % 2

            if (g == 0) {
                EditPhoneScreen.ActionButtons(screen, key, comp)
                throw NullPointerException()
            }
            return EditPhoneScreen.ActionButtons(screen, key, comp)
        }
    }
}
