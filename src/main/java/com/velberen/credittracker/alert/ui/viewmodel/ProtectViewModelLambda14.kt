/*
 * Runs a ProtectViewModel.invoke call on a ViewState as a one-argument function. invoke goes
 * through the companion's invoke to forwardReplay, which puts the cast state in a one-element
 * array. It passes that array with two fixed ints and the current time in milliseconds truncated
 * to Int, then returns the result cast to ViewState.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda14 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda14.invoke(arrayOf<Any?>(this, p1), 1166050507, -1166050507, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda14
            val buffer = arrayOfNulls<Any>(1)
            val raw = args[1]
            val guard = 2 % 2
            val currentIndex = forwardIndex
            // The negations and inv() reduce to forwardIndex + 0x17, so 0 gives 23.
            val sum = (currentIndex xor 0x17) - (-(-((currentIndex and 0x17) shl 1))).inv() - 1
            forwardCounter = sum % 128
            val parity = sum % 2
            buffer[0] = raw as ProtectViewModel.ViewState
            val payload = ProtectViewModel.invoke(
                buffer,
                478981798,
                -478981795,
                System.currentTimeMillis().toInt()
            ) as ProtectViewModel.ViewState
            val counter = forwardCounter
            // next is forwardCounter + 1, so 23 becomes 24 and the next call starts from 24,
            // giving 47 and then 48.
            val next = ((counter and 1.inv()) or (counter.inv() and 1)) - ((counter and 1) shl 1).inv() - 1
            forwardIndex = next % 128
            val parity2 = next % 2
            return payload
        }
    }
}
