/*
 * Exposes ProtectViewModel.validate as a one-argument function, routed from invoke through the
 * companion's invoke to forwardReplay. forwardReplay casts the argument to
 * ProtectViewModel.ViewState and returns validate's result unchanged. The companion counters are
 * recomputed before and after the call and never cause a throw.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda11 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda11.invoke(arrayOf<Any?>(this, p1), -1081403271, 1081403271, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda11
            val raw = args[1]
            val guard = 2 % 2
            val currentIndex = forwardCounter
            val value = currentIndex xor 3
            val variable = ((currentIndex and 3) or value) shl 1
            val negated = -value
            // value, variable and negated combine to forwardCounter + 3. Nothing here writes
            // forwardCounter, so it stays at 1 and sum is 4.
            val sum = (variable and negated) + (variable or negated)
            forwardIndex = sum % 128
            val parity = sum % 2
            val payload = ProtectViewModel.validate(raw as ProtectViewModel.ViewState)
            val counter = forwardCounter
            val shifted = (counter or 3) shl 1
            val negated2 = -(counter xor 3)
            // The same forwardCounter + 3 sum is recomputed after validate, so forwardIndex is set
            // to 4 again.
            val sum2 = (shifted and negated2) + (shifted or negated2)
            forwardIndex = sum2 % 128
            val parity2 = sum2 % 2
            return payload
        }
    }
}
