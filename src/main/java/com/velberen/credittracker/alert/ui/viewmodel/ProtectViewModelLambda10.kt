/*
 * Exposes ProtectViewModel.commit as a one-argument function. invoke passes the instance and
 * argument as an array through the companion's invoke to forwardReplay, which casts the argument
 * to ProtectViewModel.ViewState and returns commit's result.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda10 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda10.invoke(arrayOf<Any?>(this, p1), 168659305, -168659305, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda10
            val raw = args[1]
            val guard = 2 % 2
            val currentIndex = forwardIndex
            // (x and k) + (x or k) equals x + k, so sum is forwardIndex + 0x2D. forwardIndex is
            // never written here, so sum stays 45 and parity stays 1.
            val sum = (currentIndex and 0x2D) + (currentIndex or 0x2D)
            forwardCounter = sum % 128
            val parity = sum % 2
            val state = raw as ProtectViewModel.ViewState
            // On even parity, commit would run and then a NullPointerException would be thrown.
            // Since parity is always 1, the second commit call returns instead.
            if (parity == 0) {
                ProtectViewModel.commit(state)
                throw NullPointerException()
            }
            return ProtectViewModel.commit(state)
        }
    }
}
