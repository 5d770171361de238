/*
 * Exposes ProtectViewModel.transformState as a one-argument function. invoke routes the instance
 * and argument through the companion's invoke to forwardReplay, which casts the argument to
 * ProtectViewModel.ViewState and returns the transformed state. The two shared counters are
 * advanced around the call without affecting the result.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda5 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda5.invoke(arrayOf<Any?>(this, p1), 1329774010, -1329774010, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda5
            val raw = args[1]
            val guard = 2 % 2
            val currentIndex = forwardIndex
            val value = currentIndex and 0xB
            val doubled = ((currentIndex xor 0xB) or value) shl 1
            val negated = -((currentIndex or 0xB) and value.inv())
            // value, doubled and negated combine to forwardIndex + 0xB, so 0 gives 11.
            val sum = (doubled xor negated) + ((negated and doubled) shl 1)
            forwardCounter = sum % 128
            val parity = sum % 2
            val payload = ProtectViewModel.transformState(raw as ProtectViewModel.ViewState)
            // forwardIndex becomes forwardCounter + 65, so 11 gives 76 and the next call starts at
            // 76 + 11 = 87.
            val sum2 = forwardCounter + 65
            forwardIndex = sum2 % 128
            val parity2 = sum2 % 2
            return payload
        }
    }
}
