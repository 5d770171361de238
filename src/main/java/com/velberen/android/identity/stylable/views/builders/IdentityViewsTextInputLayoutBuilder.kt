/*
 * Produces IdentityViewsParamsTextInputLayout whose box and stroke values both come from
 * primaryColor, followed by one colour resource id used twice and two dimension resource ids.
 * build goes through dispatch, which ignores its selector arguments and always calls createLayout.
 * Two companion counters, shared by all instances, advance on every call, and the parity of the
 * derived values picks the path taken.
 */
package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsTextInputLayout

class IdentityViewsTextInputLayoutBuilder {
    @JvmField
    var boxColor: Int? = null
    @JvmField
    var strokeColor: Int? = null
    @JvmField
    var labelColor: Int? = null
    @JvmField
    var hintColor: Int? = null
    @JvmField
    var errorColor: Int? = null
    @JvmField
    var radius: Int? = null

    companion object {
        private var stateFlag = 1
        private var counterB = 0

        // Every selector leads to the same helper
        @JvmStatic
        fun dispatch(os: Array<Any?>, key: Int, salt: Int, len: Int): Any? {
            return createLayout(os)
        }

        private fun createLayout(os: Array<Any?>): IdentityViewsParamsTextInputLayout {
            os[0] as IdentityViewsTextInputLayoutBuilder
            val colors = os[1] as IdentityViewsParamsColors
            val start = counterB
            val doubled = (start or 0x57) shl 1
            // negated is -(start xor 0x57) and doubled is 2 * (start or 0x57), so the sum on the
            // next line is start + 0x57 (87).
            val negated = -(start.inv() and 0x57 or (start and 0x57.inv()))
            stateFlag = ((doubled and negated) + (negated or doubled)) % 128
            val current = stateFlag
            // next is current + 0x59 (89); on the first call counterB 0 gives stateFlag 87 and
            // next 176, which is even, so the layout branch runs.
            val next = (current and 0x59) + (current or 0x59)
            counterB = next % 128
            if (next % 2 == 0) {
                // Box and stroke are read separately but both from primaryColor, so they always
                // match.
                val boxValue = colors.primaryColor()
                val strokeValue = colors.primaryColor()
                val middle = counterB
                val shared = middle and 0x63
                val merged = middle xor 0x63 or shared
                // sum works out to middle + 0x63 (99); from a counterB of 48 it is 147.
                val sum = (shared xor merged) + ((merged and shared) shl 1)
                stateFlag = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
                // two color resource ids followed by two dimension resource ids
                val layout = IdentityViewsParamsTextInputLayout(
                    boxValue, strokeValue, 2131100733, 2131100733, 2131166427, 2131166428
                )
                val last = stateFlag
                val lastShared = last and 0x41
                // counterB becomes last + 0x41 (65), since (last and 0x41) plus (last or 0x41) is
                // last + 0x41.
                counterB = (lastShared + (last xor 0x41 or lastShared)) % 128
                return layout
            }
            colors.primaryColor()
            colors.primaryColor()
            throw NullPointerException()
        }
    }

    fun build(colors: IdentityViewsParamsColors): IdentityViewsParamsTextInputLayout {
        return dispatch(
            arrayOf(this, colors), 2070868341, -2070868341,
            System.identityHashCode(this)
        ) as IdentityViewsParamsTextInputLayout
    }
}
