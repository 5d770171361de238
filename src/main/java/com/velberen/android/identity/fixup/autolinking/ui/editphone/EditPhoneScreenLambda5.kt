package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composer

class EditPhoneScreenLambda5(
    private val screen: EditPhoneScreen,
    private val flag: Boolean,
    private val key: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composer: Any?, integer: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, composer, integer), 123610210, -123610210, System.identityHashCode(this))
    }

    public companion object {
        private var counter: Int = 1
        private var tokenSeed: Int = 0

        @JvmStatic
        public fun dispatch(
            os: Array<Any?>,
            r: Int,
            finish: Int,
            skip: Int
        ): Any? {
            val lambda: EditPhoneScreenLambda5 = os[0] as EditPhoneScreenLambda5
            val composerArg = os[1]
            val i: Int = 2 % 2

            // Counter arithmetic; it only updates the static counters
            val previous = counter
            val andPart = previous and 0x4d
            // The negations cancel and x.inv() is -x - 1, so this reduces to (previous and 0x4d) +
            // (previous or 0x4d), which is previous + 77. counter is never written, so mixed is 78
            // on every call.
            val mixed = andPart - (-(-((previous xor 0x4d) or andPart))).inv() - 1
            tokenSeed = mixed % 128

            if (mixed % 2 != 0) {
                val screen: EditPhoneScreen = lambda.screen
                val flag: Boolean = lambda.flag
                val key: Int = lambda.key
                throw NullPointerException()
            }

            val screen: EditPhoneScreen = lambda.screen
            val flag: Boolean = lambda.flag
            val key: Int = lambda.key
            val comp: Composer? = composerArg as Composer?
            val result = EditPhoneScreen.ContactYouRadioGroup(screen, flag, key, comp)

            val current = counter
            // Both halves reduce to current + 11, so with counter fixed at 1, tokenSeed becomes
            // 12.
            val next = (((current xor 0xb) or (current and 0xb)) shl 1) -
                (-((current.inv() and 0xb) or (current and 0xb.inv()))).inv() - 1
            tokenSeed = next % 128
            val parity = next % 2

            return result
        }
    }
}
