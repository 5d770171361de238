/*
 * Exposes ProtectViewModel.apply as a one-argument function. invoke hands the instance and
 * argument through the companion's invoke to forwardReplay, which casts the argument to
 * ProtectViewModel.ViewState and returns apply's result, adjusting the two shared counters before
 * and after.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda12 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda12.invoke(arrayOf<Any?>(this, p1), -1992964202, 1992964202, System.identityHashCode(this))

    companion object {
        // Counters that only drive the parity checks around the call
        private var forwardCounter = 1
        private var forwardIndex = 0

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
            val self = args[0] as ProtectViewModelLambda12
            val raw = args[1]
            val guard = 2 % 2
            val currentIndex = forwardCounter
            // sum is forwardCounter + 0x5B, so the initial 1 gives 92.
            val sum = (currentIndex and 0x5B) + (currentIndex or 0x5B)
            forwardIndex = sum % 128
            val parity = sum % 2
            val state = raw as ProtectViewModel.ViewState
            // An odd sum would call apply and then throw. forwardCounter only ever holds odd
            // values (1, then 43, 85, 127), so sum stays even and this branch is skipped.
            if (parity != 0) {
                ProtectViewModel.apply(state)
                throw NullPointerException()
            }
            val payload = ProtectViewModel.apply(state)
            val counter = forwardIndex
            // The double negation and inv() cancel out to forwardIndex + 0x4F, so 92 gives 171,
            // which is stored as 43.
            val next = ((counter and 0x4F.inv()) or (counter.inv() and 0x4F)) -
                (-(-((counter and 0x4F) shl 1))).inv() - 1
            forwardCounter = next % 128
            val parity2 = next % 2
            return payload
        }
    }
}
