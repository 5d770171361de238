/*
 * Exposes ProtectViewModel.nextState as a one-argument function. invoke packs the instance and its
 * argument into an array, the companion's invoke forwards that array to forwardReplay, and
 * forwardReplay casts the argument to ProtectViewModel.ViewState and returns the computed state.
 * Two companion counters, shared by all instances, are updated before and after the call.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda0 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda0.invoke(arrayOf<Any?>(this, p1), -1774698657, 1774698657, System.identityHashCode(this))

    companion object {
        // Counters that only drive the parity checks around the call
        private var forwardIndex = 1
        private var forwardCounter = 0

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
            val self = args[0] as ProtectViewModelLambda0
            val raw = args[1]
            val guard = 2 % 2
            val flag = forwardCounter
            // mask, shifted and sum together compute forwardCounter + 0x47, so the starting 0
            // gives 71.
            val mask = (flag and 0x47.inv()) or (flag.inv() and 0x47)
            val shifted = (flag and 0x47) shl 1
            val sum = (mask xor shifted) + ((shifted and mask) shl 1)
            forwardIndex = sum % 128
            val parity = sum % 2
            val state = ProtectViewModel.nextState(raw as ProtectViewModel.ViewState)
            val currentIndex = forwardIndex
            val xored = currentIndex xor 0x33
            val carried = (currentIndex and 0x33) shl 1
            // next equals forwardIndex + 0x33, so 71 becomes 122. Because forwardCounter starts
            // even, every forwardIndex is odd and every next is even, so the throw below is not
            // reached.
            val next = ((xored or carried) shl 1) - (carried xor xored)
            forwardCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return state
        }
    }
}
