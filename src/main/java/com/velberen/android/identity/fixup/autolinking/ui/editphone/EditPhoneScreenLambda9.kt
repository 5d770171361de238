package com.velberen.android.identity.fixup.autolinking.ui.editphone

import com.velberen.gravity.compose.radiobutton.scope.RadioButtonGroupScope

class EditPhoneScreenLambda9(
    private val screen: EditPhoneScreen,
    private val flag: Boolean,
    private val checked: Boolean?,
    private val isEnabled: Boolean,
    private val showError: Boolean
) : Function1<Any?, Any?> {
    public override fun invoke(radioButtonGroupScope: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, radioButtonGroupScope), -1140493937, 1140493937, System.identityHashCode(this))
    }

    public companion object {
        private var counter: Int = 0

        private var seed: Int = 1

        @JvmStatic
        public fun dispatch(
            os: Array<Any?>,
            selector: Int,
            selectorCheck: Int,
            hash: Int
        ): Any? {
            val lambda: EditPhoneScreenLambda9 = os[0] as EditPhoneScreenLambda9
            val scopeArg = os[1]
            val i: Int = 2 % 2

            // Counter arithmetic; it only updates the static counters
            val previous = seed
            // The inner expression is previous + 0x36, and -2 - y.inv() equals y - 1, so mixed is
            // previous + 53. From seed 1 this gives 54, which is stored in counter.
            val mixed = -2 - (((previous or 0x36) shl 1) - (previous xor 0x36)).inv()
            val reduced = mixed % 128
            counter = reduced
            val parity = mixed % 2

            val screen: EditPhoneScreen = lambda.screen
            val flag: Boolean = lambda.flag
            val checked: Boolean? = lambda.checked

            val xorPart = (reduced and 0x67.inv()) or (reduced.inv() and 0x67)
            val carry = (reduced and 0x67) shl 1
            // xorPart and carry are the sum bits and carry bits of reduced and 0x67, and this line
            // adds them: 54 + 103 = 157. seed becomes 29, and the odd sum takes the early return.
            val sum = ((xorPart or carry) shl 1) - (carry xor xorPart)
            seed = sum % 128

            if (sum % 2 != 0) {
                val isEnabled: Boolean = lambda.isEnabled
                val showError: Boolean = lambda.showError
                // The cast is nullable, so a null scope goes into the array as null. checked may
                // also be null.
                val scope: RadioButtonGroupScope? = scopeArg as RadioButtonGroupScope?
                return EditPhoneScreen.dispatch(
                    arrayOf<Any?>(screen, flag, checked, isEnabled, showError, scope),
                    1172080128, -1172080121, System.currentTimeMillis().toInt()
                ) as Unit
            }
            // Builds the same six-slot array as the branch above, slot by slot and in the same
            // order. The fourth dispatch argument is again the current time in milliseconds,
            // truncated to Int.
            val args = arrayOfNulls<Any?>(6)
            args[0] = screen
            val isEnabled: Boolean = lambda.isEnabled
            val showError: Boolean = lambda.showError
            val scope: RadioButtonGroupScope? = scopeArg as RadioButtonGroupScope?
            args[1] = flag
            args[2] = checked
            args[3] = isEnabled
            args[4] = showError
            args[5] = scope
            val unit = EditPhoneScreen.dispatch(args, 1172080128, -1172080121, System.currentTimeMillis().toInt()) as Unit
            throw NullPointerException()
        }
    }
}
