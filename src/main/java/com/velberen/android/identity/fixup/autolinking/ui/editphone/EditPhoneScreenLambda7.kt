package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composer

class EditPhoneScreenLambda7(
    private val screen: EditPhoneScreen,
    private val flag: Boolean,
    private val key: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composer: Any?, integer: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, composer, integer), -157634510, 157634510, System.identityHashCode(this))
    }

    public companion object {
        private var counter: Int = 0

        private var tokenSeed: Int = 1

        @JvmStatic
        public fun dispatch(
            os: Array<Any?>,
            skip: Int,
            v: Int,
            loading: Int
        ): Any? {
            val lambda: EditPhoneScreenLambda7 = os[0] as EditPhoneScreenLambda7
            val composerArg = os[1]
            val i: Int = 2 % 2

            // Counter arithmetic; it only updates the static counters
            var current = tokenSeed

            // (a and b) + (a or b) is a + b, so with tokenSeed at its starting 1, mixed is 50 and
            // counter becomes 50.
            val mixed = (current and 0x31) + (current or 0x31)

            counter = mixed % 128

            if (mixed % 2 == 0) {
                val screen: EditPhoneScreen = lambda.screen
                val flag: Boolean = lambda.flag
                val key: Int = lambda.key
                val comp: Composer? = composerArg as Composer?

                current += 125
                counter = current % 128
                val parity = current % 2

                val result = EditPhoneScreen.PhoneInputField(screen, flag, key, comp)

                val latest = counter
                val andPart = latest and 0x2f
                val xorPart = (latest or 0x2f) and andPart.inv()
                val carry = -(-(andPart shl 1))
                // xorPart plus carry is latest + 0x2f: 126 + 47 = 173, which leaves tokenSeed at
                // 45 for the next call.
                val sum = (xorPart and carry) + (xorPart or carry)
                tokenSeed = sum % 128
                val sumParity = sum % 2

                return result
            } else {
                val screen: EditPhoneScreen = lambda.screen
                val flag: Boolean = lambda.flag
                val key: Int = lambda.key
                val comp: Composer? = composerArg as Composer?

                throw NullPointerException()
            }
        }
    }
}
