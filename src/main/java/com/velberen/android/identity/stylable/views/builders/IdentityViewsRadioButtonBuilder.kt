/*
 * Produces IdentityViewsParamsRadioButton from a colours object by way of dispatch, which ignores
 * its key, salt and len and always calls buildButton. The checked value comes from
 * IdentityViewsParamsColors.makeButton, the background from primaryColor, and the last two
 * arguments are fixed colour resource ids.
 */
package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsRadioButton

class IdentityViewsRadioButtonBuilder {
    @JvmField
    var checkedColor: Int? = null
    @JvmField
    var pressedColor: Int? = null
    @JvmField
    var focusColor: Int? = null
    @JvmField
    var disabledColor: Int? = null

    companion object {
        /**
         * Companion counters shared by all radio button builders and rewritten on each build.
         */
        private var stateFlag = 1
        private var frameCounter = 0

        // Every selector leads to the same helper
        @JvmStatic
        fun dispatch(os: Array<Any?>, key: Int, salt: Int, len: Int): Any? {
            return buildButton(os)
        }

        private fun buildButton(os: Array<Any?>): IdentityViewsParamsRadioButton {
            os[0] as IdentityViewsRadioButtonBuilder
            val colors = os[1] as IdentityViewsParamsColors
            val start = frameCounter
            // ((start or 4) shl 1) - (start xor 4) is start + 4, so after the minus one stateFlag
            // becomes start + 3.
            stateFlag = (((start or 4) shl 1) - (start xor 4) - 1) % 128
            // The colours object is passed to its own static dispatch with a key and salt that sum
            // to 0, and the result is cast to Int.
            val checked = IdentityViewsParamsColors.makeButton(
                arrayOf<Any?>(colors), -595169195, 595169195, System.identityHashCode(colors)
            ) as Int
            val current = frameCounter
            val shared = current and 0x43
            stateFlag = (shared + (current xor 0x43 or shared)) % 128
            val background = colors.primaryColor()
            // 2131100736 and 2131100735 are color resource ids
            val button = IdentityViewsParamsRadioButton(checked, background, 2131100736, 2131100735)
            val last = frameCounter
            val diff = last xor 0x4b
            val carry = (last and 0x4b) shl 1
            // sum rebuilds last + 0x4b (75) from the xor and the doubled and.
            val sum = (diff and carry) + (carry or diff)
            stateFlag = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return button
        }
    }

    fun build(colors: IdentityViewsParamsColors): IdentityViewsParamsRadioButton {
        return dispatch(
            arrayOf(this, colors),
            -2048991495, 2048991495,
            System.identityHashCode(this)
        ) as IdentityViewsParamsRadioButton
    }
}
