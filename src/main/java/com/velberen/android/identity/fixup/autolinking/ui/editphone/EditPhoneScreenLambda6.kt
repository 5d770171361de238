package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composer

class EditPhoneScreenLambda6(
    private val screen: EditPhoneScreen,
    private val flag: Boolean,
    private val key: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composer: Any?, integer: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, composer, integer), 879118808, -879118808, System.identityHashCode(this))
    }

    public companion object {
        private var counter: Int = 0
        private var tokenSeed: Int = 1

        @JvmStatic
        public fun dispatch(
            os: Array<Any?>,
            arg3: Int,
            flags: Int,
            sequence: Int
        ): Any? {
            val lambda: EditPhoneScreenLambda6 = os[0] as EditPhoneScreenLambda6
            val composerArg = os[1]
            val i: Int = 2 % 2

            // Counter arithmetic; it only updates the static counters
            val previous = counter
            val andPart = previous and 0x11
            // This reduces to previous + 17. From the starting counter 0, mixed is 17 and
            // tokenSeed is 17, and the odd value selects the first branch.
            val mixed = andPart - ((previous xor 0x11) or andPart).inv() - 1

            tokenSeed = mixed % 128

            if (mixed % 2 != 0) {
                val screen: EditPhoneScreen = lambda.screen
                val flag: Boolean = lambda.flag
                val key: Int = lambda.key
                val comp: Composer? = composerArg as Composer?
                val result = EditPhoneScreen.dispatch(arrayOf<Any?>(screen, flag, key, comp), -1228472728, 1228472731, key) as Unit

                val current = tokenSeed

                // This is an addition: tokenSeed 17 plus 0x4b gives 92, which is stored as the
                // next counter.
                val next = (current xor 0x4b) + ((current and 0x4b) shl 1)

                counter = next % 128

                if (next % 2 != 0) {
                    throw NullPointerException()
                }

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
