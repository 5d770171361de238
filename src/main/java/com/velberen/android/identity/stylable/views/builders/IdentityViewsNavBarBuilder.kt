/*
 * Collects optional nav bar values in a builder and turns them into IdentityViewsParamsNavBar.
 * Each public call packs the receiver and its argument into an array and hands it to dispatch with
 * a key and salt pair, and dispatch picks a private helper from them. Every helper reads and
 * rewrites two counters held in the companion object, so all builder instances share them and each
 * call changes them. createParams takes the background from the colours object and uses the stored
 * tint and elevation where set, falling back to resource ids otherwise.
 */
package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.stylable.views.R
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsNavBar

class IdentityViewsNavBarBuilder {
    @JvmField
    var color: Int? = null
    private var elevation: Int? = null
    @JvmField
    var radius: Int? = null
    private var tint: Int? = null

    companion object {
        /**
         * Companion counters shared by every instance; each helper reads one, derives a new value
         * with bit arithmetic and stores it back reduced with % 128.
         */
        private var stateFlag = 1
        private var frameCounter = 0

        // The selector works out to key + salt: 1 sets the elevation, 2 the tint, anything else builds the params
        @JvmStatic
        fun dispatch(os: Array<Any?>, key: Int, salt: Int, len: Int): Any? {
            // setTint passes -503966980 and 503966982, summing to 2, and build passes -211905369
            // and 211905369, summing to 0 and reaching createParams; len cancels out of the
            // expression, so the identity hash passed in never changes the choice.
            return when (key * 503 + salt * 503 + (key or salt) * -502 + ((salt.inv() or key.inv()).inv() or (key.inv() or len.inv()).inv() or (len or key or salt).inv()) * -502 + ((key.inv() or len.inv() or salt).inv() or (len or key or salt).inv()) * 502) {
                1 -> setElevationHelper(os)
                2 -> setTintHelper(os)
                else -> createParams(os)
            }
        }

        private fun setElevationHelper(os: Array<Any?>): Any? {
            val thisObj = os[0] as IdentityViewsNavBarBuilder
            val value = os[1] as Int?
            val previous = stateFlag
            // (p and 0x7e) + (p or 0x7e) equals p + 126, and -2 minus its inverse gives p + 125,
            // so a stateFlag of 1 yields 126.
            val next = -2 - ((previous and 0x7e) + (previous or 0x7e)).inv()
            val counter = next % 128
            frameCounter = counter
            // A null value is stored as well, which makes createParams take its fallback for
            // elevation.
            thisObj.elevation = value
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val shared = counter and 0x3b
            val distinct = shared.inv() and (counter or 0x3b)
            val carry = shared shl 1
            // distinct and carry are the xor and the shifted and of counter and 0x3b, so this sum
            // rebuilds counter + 59 before the % 128.
            stateFlag = ((distinct xor carry) + ((carry and distinct) shl 1)) % 128
            return null
        }

        private fun createParams(os: Array<Any?>): IdentityViewsParamsNavBar {
            val thisObj = os[0] as IdentityViewsNavBarBuilder
            val colors = os[1] as IdentityViewsParamsColors
            // start is frameCounter + 0x6d (109), by the and/or sum identity.
            val start = (frameCounter and 0x6d) + (frameCounter or 0x6d)
            stateFlag = start % 128
            if (start % 2 == 0) {
                val unused = 59 / 0
            }
            // The background always comes from the colours object passed to build.
            val background = colors.primaryColor()
            val tintValue: Int
            val tintOverride = thisObj.tint
            // A stored tint wins; without one the default nav bar tint colour resource is used.
            if (tintOverride != null) {
                val current = stateFlag
                val diff = current xor 0x31
                val doubled = (current and 0x31 or diff) shl 1
                val negated = -diff
                // doubled is 2 * (current or 0x31) and negated is -(current xor 0x31), so sum is
                // current + 0x31 (49).
                val sum = (doubled xor negated) + ((doubled and negated) shl 1)
                frameCounter = sum % 128
                tintValue = tintOverride
                val next = frameCounter
                stateFlag = ((next and 0x7a) + (next or 0x7a) - 1) % 128
            } else {
                tintValue = R.color.nav_bar_tint_default
                val current = frameCounter
                val shared = current and 0x75
                val distinct = (current or 0x75) and shared.inv()
                val carry = shared shl 1
                stateFlag = (((distinct or carry) shl 1) - (distinct xor carry)) % 128
            }
            val elevationValue: Int
            val elevationOverride = thisObj.elevation
            // Same pattern as the tint: the stored elevation if set, else a font resource id from
            // the font module.
            if (elevationOverride != null) {
                val shifted = frameCounter + 104
                stateFlag = (shifted.inv() + (shifted shl 1)) % 128
                elevationValue = elevationOverride
                frameCounter = (stateFlag + 15) % 128
            } else {
                elevationValue = com.velberen.optimist.font.resources.R.font.default_font
                val current = stateFlag
                val shared = current and 0x5d
                val distinct = (current or 0x5d) and shared.inv()
                val carry = shared shl 1
                frameCounter = ((distinct and carry) + (distinct or carry)) % 128
            }
            // 2131166433 is a dimension resource id
            val navBar = IdentityViewsParamsNavBar(background, tintValue, elevationValue, 2131166433)
            val last = frameCounter
            // (last xor 0x1f) + 2 * (last and 0x1f) is last + 31.
            stateFlag = ((last xor 0x1f) + ((last and 0x1f) shl 1)) % 128
            return navBar
        }

        private fun setTintHelper(os: Array<Any?>): Any? {
            val thisObj = os[0] as IdentityViewsNavBarBuilder
            val value = os[1] as Int?
            val previous = stateFlag
            // next is stateFlag + 59; from the initial 1 it is 60.
            val next = previous + 59
            frameCounter = next % 128
            val parity = next % 2
            thisObj.tint = value
            if (parity != 0) {
                val unused = 65 / 0
            }
            // last equals previous + 0x16 - 1, that is previous + 21.
            val last = (previous and 0x16) + (previous or 0x16) - 1
            frameCounter = last % 128
            if (last % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }

    fun setRadius(value: Int?) {
        dispatch(arrayOf(this, value), 672535904, -672535903, System.identityHashCode(this))
    }

    fun setTint(value: Int?) {
        dispatch(arrayOf(this, value), -503966980, 503966982, System.identityHashCode(this))
    }

    /**
     * The cast holds because the zero key and salt sum always leads dispatch to createParams.
     */
    fun build(colors: IdentityViewsParamsColors): IdentityViewsParamsNavBar {
        return dispatch(
            arrayOf(this, colors), -211905369, 211905369, System.identityHashCode(this)
        ) as IdentityViewsParamsNavBar
    }
}
