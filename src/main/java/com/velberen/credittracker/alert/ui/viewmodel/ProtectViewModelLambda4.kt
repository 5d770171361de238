/*
 * Wraps a ProtectViewModel.invoke call as a one-argument function. forwardReplay puts the cast
 * ViewState in a one-element array, calls ProtectViewModel.invoke with two fixed ints and the
 * current time, and returns the result cast to ViewState. Two shared counters are advanced before
 * and after the call, and each guards a throw on the wrong parity.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda4 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda4.invoke(arrayOf<Any?>(this, p1), 2102672733, -2102672733, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda4
            val buffer = arrayOfNulls<Any>(1)
            val raw = args[1]
            val guard = 2 % 2
            // sum is forwardIndex + 113. forwardIndex is always even (0, then 70, 12, 82), so sum
            // and forwardCounter are odd. That means the branch below, which calls invoke and then
            // throws, is skipped.
            val sum = forwardIndex + 113
            forwardCounter = sum % 128
            val flag = sum % 2
            buffer[0] = raw as ProtectViewModel.ViewState
            if (flag == 0) {
                ProtectViewModel.invoke(
                    buffer,
                    -569803062,
                    569803067,
                    System.currentTimeMillis().toInt()
                ) as ProtectViewModel.ViewState
                throw NullPointerException()
            }
            val payload = ProtectViewModel.invoke(
                buffer,
                -569803062,
                569803067,
                System.currentTimeMillis().toInt()
            ) as ProtectViewModel.ViewState
            val bitMode = forwardCounter
            val toggled = (bitMode and 0x55.inv()) or (bitMode.inv() and 0x55)
            val carried = (bitMode and 0x55) shl 1
            // toggled, carried and result add 0x55 to forwardCounter, so 113 gives 198, which is
            // stored as 70. An odd value plus 85 is even, so the ArithmeticException is not
            // thrown.
            val result = (toggled and carried) + (carried or toggled)
            forwardIndex = result % 128
            if (result % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return payload
        }
    }
}
