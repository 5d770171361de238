/*
 * Exposes ProtectViewModel.read as a one-argument function. invoke passes the instance and
 * argument through the companion's invoke to forwardReplay, which casts the argument to
 * ProtectViewModel.ViewState and returns read's result.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda3 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda3.invoke(arrayOf<Any?>(this, p1), -1334263180, 1334263180, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda3
            val raw = args[1]
            val guard = 2 % 2
            // forwardCounter is never written here, so sum is always 1 + 71 = 72 and flag is 0. An
            // odd sum would call read and then throw.
            val sum = forwardCounter + 71
            forwardIndex = sum % 128
            val flag = sum % 2
            val state = raw as ProtectViewModel.ViewState
            if (flag != 0) {
                ProtectViewModel.read(state)
                throw NullPointerException()
            }
            return ProtectViewModel.read(state)
        }
    }
}
