/*
 * Runs one ProtectViewModel.invoke call on a ViewState as a one-argument function. invoke routes
 * the instance and argument through the companion's invoke to forwardReplay. forwardReplay wraps
 * the cast state in a one-element array, passes it with two fixed ints and the current time
 * truncated to Int, and returns the result cast to ViewState. The shared counters are advanced on
 * both sides but never cause a throw.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelLambda13 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        ProtectViewModelLambda13.invoke(arrayOf<Any?>(this, p1), -784295687, 784295687, System.identityHashCode(this))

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
            val self = args[0] as ProtectViewModelLambda13
            val buffer = arrayOfNulls<Any>(1)
            val raw = args[1]
            val guard = 2 % 2
            val currentCounter = forwardCounter
            val value = currentCounter and 0x4F
            val flag = ((currentCounter xor 0x4F) or value) shl 1
            val flag2 = -((currentCounter or 0x4F) and value.inv())
            // flag, flag2 and newFlag add 0x4F to forwardCounter, so 1 becomes 80.
            val newFlag = (flag xor flag2) + ((flag2 and flag) shl 1)
            forwardIndex = newFlag % 128
            val flag3 = newFlag % 2
            buffer[0] = raw as ProtectViewModel.ViewState
            val payload = ProtectViewModel.invoke(
                buffer,
                2089752160,
                -2089752151,
                System.currentTimeMillis().toInt()
            ) as ProtectViewModel.ViewState
            val counter = forwardIndex
            val flag5 = counter and 0x4D
            val flag4 = -(-((counter xor 0x4D) or flag5))
            // newFlag2 is forwardIndex + 0x4D, so 80 gives 157, which is stored as 29 for the next
            // call.
            val newFlag2 = ((flag5 or flag4) shl 1) - (flag4 xor flag5)
            forwardCounter = newFlag2 % 128
            val flag6 = newFlag2 % 2
            return payload
        }
    }
}
