/*
 * Exposes ProtectViewModel.updateFlag as a one-argument function bound to a constructor Boolean.
 * forwardReplay casts the argument to ProtectViewModel.ViewState and returns updateFlag(flag,
 * state), with two shared counters computed around the call.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda7(private val flag: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda7.invoke(arrayOf<Any?>(this, p1), -1722742891, 1722742891, System.identityHashCode(this))

    companion object {
        // Counters that only drive the parity checks around the call
        private var forwardIndex = 0
        private var forwardCounter = 1

        @JvmStatic
        fun invoke(
            args: Array<Any?>,
            code1: Int,
            code2: Int,
            code3: Int
        ): Any? {
            return forwardReplay(args)
        }

        private fun forwardReplay(args: Array<Any?>): Any? {
            val self = args[0] as ProtectViewModelLambda7
            val raw = args[1]
            val guard = 2 % 2
            val currentCounter = forwardCounter
            val xor = currentCounter xor 0x73
            val varVal = ((currentCounter and 0x73) or xor) shl 1
            val negated = -xor
            // xor, varVal and negated add 0x73 to forwardCounter. Since nothing here writes
            // forwardCounter, sum is always 116 and parity is 0.
            val sum = (varVal xor negated) + ((varVal and negated) shl 1)
            forwardIndex = sum % 128
            val parity = sum % 2
            val flag = self.flag
            val state = raw as ProtectViewModel.ViewState
            // An odd parity would call updateFlag and then throw a NullPointerException instead of
            // returning.
            if (parity != 0) {
                ProtectViewModel.updateFlag(flag, state)
                throw NullPointerException()
            }
            val payload = ProtectViewModel.updateFlag(flag, state)
            // forwardIndex is set to 1 + 13 = 14 on every call.
            val sum2 = forwardCounter + 13
            forwardIndex = sum2 % 128
            val parity2 = sum2 % 2
            return payload
        }
    }
}
