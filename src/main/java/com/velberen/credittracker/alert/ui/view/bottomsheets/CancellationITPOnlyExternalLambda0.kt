/*
 * Turns a call to CancellationITPOnlyConfirmationLambda774396851.dispatch into a no-argument
 * function. invoke packs the instance into an array and goes through dispatch to body, which
 * returns that call's result cast to Unit. position, size and key are ignored.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyExternalLambda0 : () -> Any {
    override fun invoke(): Any = dispatch(arrayOf<Any?>(this), -1671687532, 1671687532, System.identityHashCode(this))

    companion object {
        private var counterB: Int = 0
        private var counterA: Int = 1

        @JvmStatic
        fun dispatch(packedArgs: Array<Any?>, position: Int, size: Int, key: Int): Any = body(packedArgs)

        private fun body(packedArgs: Array<Any?>): Any {
            val lambda = packedArgs[0] as CancellationITPOnlyExternalLambda0
            val dummy = 2 % 2
            // counterB is only read, so seed stays 0. doubled is seed + 0x54 and step is doubled -
            // 1 = 83, which is odd, so the first branch is skipped and counterA becomes 83.
            val seed = counterB
            val doubled = ((seed or 0x54) shl 1) - (seed xor 0x54)
            val step = doubled.inv() + (doubled shl 1)
            counterA = step % 128
            if (step % 2 == 0) {
                CancellationITPOnlyConfirmationLambda774396851.dispatch(arrayOf<Any?>(), -1282343680, 1282343681, System.currentTimeMillis().toInt()) as Unit
                throw NullPointerException()
            }
            val value = CancellationITPOnlyConfirmationLambda774396851.dispatch(arrayOf<Any?>(), -1282343680, 1282343681, System.currentTimeMillis().toInt()) as Unit
            val current = counterB
            // next is current + 0x79 = 121, which is odd, so value is returned.
            val next = (current xor 0x79) + ((current and 0x79) shl 1)
            counterA = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }
    }
}
