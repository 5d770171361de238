/*
 * Produces IdentityViewsParamsSwitch whose four values are fixed colour resource ids, whatever the
 * builder fields hold. build reaches buildSwitch through dispatch, which ignores key, salt and
 * len, and the two companion counters, shared by all instances, advance along the way and steer
 * which branch runs.
 */
package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsSwitch

/**
 * Switch builder
 */

@Suppress("unused")
class IdentityViewsSwitchBuilder {
    @JvmField
    var normalColor: Int? = null
    @JvmField
    var thumbColor: Int? = null
    @JvmField
    var trackColor: Int? = null
    @JvmField
    var padding: Int? = null

    companion object {
        private var stateFlag = 1
        private var frameCounter = 0

        // Every selector leads to the same helper
        @JvmStatic
        fun dispatch(os: Array<Any?>, key: Int, salt: Int, len: Int): Any? {
            return buildSwitch(os)
        }

        private fun buildSwitch(os: Array<Any?>): IdentityViewsParamsSwitch {
            // The casts check the array layout; a wrong element type throws ClassCastException.
            os[0] as IdentityViewsSwitchBuilder
            os[1] as IdentityViewsParamsColors
            // start is stateFlag + 23, so the first call gives 24.
            val start = stateFlag + 23
            frameCounter = start % 128
            val current = frameCounter
            // next is current + 0x71 (113); with 24 it is 137, which is odd, so the first call
            // takes the branch that builds the params.
            val next = ((current or 0x71) shl 1) - (current xor 0x71)
            stateFlag = next % 128
            if (next % 2 != 0) {
                val middle = frameCounter
                stateFlag = ((middle xor 0x6b) + ((middle and 0x6b) shl 1)) % 128
                // color resource ids
                val switchParams = IdentityViewsParamsSwitch(2131100740, 2131100738, 2131100741, 2131100739)
                val last = stateFlag
                // end is last + 0x37 (55), by the same or/xor identity.
                val end = ((last or 0x37) shl 1) - (last xor 0x37)
                frameCounter = end % 128
                if (end % 2 != 0) {
                    val unused = 63 / 0
                }
                return switchParams
            }
            throw NullPointerException()
        }
    }

    fun build(colors: IdentityViewsParamsColors): IdentityViewsParamsSwitch {
        return dispatch(arrayOf(this, colors), -625542261, 625542261,
            System.identityHashCode(this)
        ) as IdentityViewsParamsSwitch
    }
}
