package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composer

class EditPhoneScreenLambda3(
    private val screen: EditPhoneScreen,
    private val hasError: Boolean,
    private val flag: Boolean,
    private val key: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composer: Any?, integer: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, composer, integer), 144380638, -144380638, System.identityHashCode(this))
    }

    public companion object {
        private var counter: Int = 1
        
        private var lastCounter: Int = 0

        @JvmStatic
        public fun dispatch(
            os: Array<Any?>,
            selector: Int,
            selectorCheck: Int,
            hash: Int
        ): Any? {
            val lambda: EditPhoneScreenLambda3 = os[0] as EditPhoneScreenLambda3
            val composerArg = os[1]
            val i: Int = 2 % 2

            // Counter arithmetic; it only updates the static counters
            val previous = counter
            // Doubling (a or b) and subtracting (a xor b) gives a + b, so from the starting
            // counter 1, mixed is 22 and lastCounter becomes 22.
            val mixed = ((previous or 0x15) shl 1) - (previous xor 0x15)
            val reduced = mixed % 128
            lastCounter = reduced
            val parity = mixed % 2

            val screen: EditPhoneScreen = lambda.screen
            val hasError: Boolean = lambda.hasError
            val flag: Boolean = lambda.flag

            val xorPart = reduced xor 0x57
            val andPart = -(-((reduced and 0x57) shl 1))
            // This is again an addition: 22 plus 0x57 gives 109, which becomes the new counter.
            val sum = (xorPart xor andPart) + ((andPart and xorPart) shl 1)
            counter = sum % 128
            val sumParity = sum % 2

            val key: Int = lambda.key
            // The cast is nullable, so a null composer is passed on to PhoneFields as null.
            val comp: Composer? = composerArg as Composer?

            val result = EditPhoneScreen.PhoneFields(screen, hasError, flag, key, comp)

            val next = counter + 25
            lastCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
    }
}
