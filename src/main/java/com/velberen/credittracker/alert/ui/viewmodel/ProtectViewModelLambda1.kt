/*
 * Exposes ProtectViewModel.reduceState as a one-argument function. invoke boxes the instance and
 * argument into an array, and the companion forwards it to forwardReplay, which casts the argument
 * to ProtectViewModel.ViewState and returns the reduced state.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda1.invoke(arrayOf<Any?>(this, p1), -877516975, 877516975, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda1
            val raw = args[1]
            val guard = 2 % 2
            // forwardCounter is never reassigned here, so value is always 1 + 63 = 64 and parity
            // is always 0. The ArithmeticException below would only follow an odd value, after
            // reduceState has already run.
            val value = forwardCounter + 63
            forwardIndex = value % 128
            val parity = value % 2
            val state = ProtectViewModel.reduceState(raw as ProtectViewModel.ViewState)
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            return state
        }
    }
}
