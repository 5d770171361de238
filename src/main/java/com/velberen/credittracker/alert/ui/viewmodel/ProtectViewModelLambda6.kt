/*
 * Exposes ProtectViewModel.withFlag as a one-argument function bound to the Boolean given at
 * construction. forwardReplay casts the argument to ProtectViewModel.ViewState and returns
 * withFlag(flag, state). The shared counters are updated around the call without affecting the
 * result.
 */
package com.velberen.credittracker.alert.ui.viewmodel

/**
 * flag is fixed per instance and is passed as the first argument to withFlag on every call.
 */
class ProtectViewModelLambda6(private val flag: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda6.invoke(arrayOf<Any?>(this, p1), -852069494, 852069494, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda6
            val raw = args[1]
            val guard = 2 % 2
            val currentIndex = forwardIndex
            val sum = (currentIndex xor 0x52) + ((currentIndex and 0x52) shl 1)
            // sum.inv() + 2 * sum equals sum - 1, so forwardIndex 0 gives 82 and then 81.
            val next = sum.inv() + (sum shl 1)
            forwardCounter = next % 128
            val parity = next % 2
            val payload = ProtectViewModel.withFlag(self.flag, raw as ProtectViewModel.ViewState)
            // forwardIndex is never written here, so forwardCounter is set to 81 both times.
            val sum2 = forwardIndex + 81
            forwardCounter = sum2 % 128
            val parity2 = sum2 % 2
            return payload
        }
    }
}
