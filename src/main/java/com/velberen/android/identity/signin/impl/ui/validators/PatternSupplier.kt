/*
 * Supplies the Pattern behind MaskedUsernameValidator's lazy field. invoke routes through dispatch
 * to createPattern, which asks MaskedUsernameValidator.dispatchCall to compile a new Pattern. The
 * two companion counters are shared by all instances and updated on every call.
 */
package com.velberen.android.identity.signin.impl.ui.validators

import java.util.regex.Pattern

class PatternSupplier : () -> Pattern {
    override fun invoke(): Pattern =
        dispatch(arrayOf<Any?>(this), 1414304309, -1414304309, System.identityHashCode(this)) as Pattern

    companion object {
        private var `lambdaState`: Int = 0
        private var `lambdaStateSeed`: Int = 1
        private fun dispatch(params: Array<Any?>, i: Int, i2: Int, i3: Int): Any? {
            return createPattern(params)
        }

        private fun createPattern(params: Array<Any?>): Pattern {
            val instance = params[0] as PatternSupplier
            val seed = lambdaStateSeed
            val low = seed and 1
            val carry = ((seed xor 1) or low) shl 1
            val rest = -((seed or 1) and low.inv())
            // The bit operations reduce to seed + 1. For example, seed 1 gives carry 2 and rest 0,
            // so next is 2.
            val next = (carry and rest) + (rest or carry)
            lambdaState = next % 128
            val pattern: Pattern
            if (next % 2 != 0) {
                pattern = MaskedUsernameValidator.dispatchCall(
                    emptyArray<Any?>(), -1748150946, 1748150946, System.currentTimeMillis().toInt()
                ) as Pattern
                val trap = 22 / 0
            } else {
                pattern = MaskedUsernameValidator.dispatchCall(
                    emptyArray<Any?>(), -1748150946, 1748150946, System.currentTimeMillis().toInt()
                ) as Pattern
            }
            val state = lambdaState
            // This expression is state XOR 0x35 plus twice (state AND 0x35), which equals state +
            // 53. For example, state 2 gives 55.
            val updated = ((state and 0x35.inv()) or (state.inv() and 0x35)) + ((state and 0x35) shl 1)
            lambdaStateSeed = updated % 128
            if (updated % 2 == 0) {
                val trap = 79 / 0
            }
            return pattern
        }
    }
}
