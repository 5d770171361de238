/*
 * Wraps a ProtectViewModel.invoke call as a one-argument function. The companion's invoke passes
 * the instance and argument to forwardReplay, which puts the cast ViewState in a one-element
 * array. It calls ProtectViewModel.invoke with two fixed ints and the current time, then returns
 * the result as a ViewState.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda2.invoke(arrayOf<Any?>(this, p1), 1283255270, -1283255270, System.identityHashCode(this))

    companion object {
        // Counters that only drive the parity checks around the call
        private var forwardCounter = 0
        private var forwardIndex = 1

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
            val self = args[0] as ProtectViewModelLambda2
            val buffer = arrayOfNulls<Any>(1)
            val raw = args[1]
            val guard = 2 % 2
            val currentIndex = forwardIndex
            // sum is forwardIndex + 0x51, here 1 + 81 = 82.
            val sum = (currentIndex xor 0x51) + ((currentIndex and 0x51) shl 1)
            forwardCounter = sum % 128
            val parity = sum % 2
            buffer[0] = raw as ProtectViewModel.ViewState
            val state = ProtectViewModel.invoke(
                buffer,
                1102284654,
                -1102284643,
                System.currentTimeMillis().toInt()
            ) as ProtectViewModel.ViewState
            val counter = forwardIndex
            val flag = counter and 3
            val flag2 = (counter xor 3) or flag
            // index is forwardIndex + 3. forwardIndex is never written here, so index is always 4,
            // which is even, and the NullPointerException below is not thrown.
            val index = ((flag or flag2) shl 1) - (flag2 xor flag)
            forwardCounter = index % 128
            if (index % 2 != 0) {
                throw NullPointerException()
            }
            return state
        }
    }
}
