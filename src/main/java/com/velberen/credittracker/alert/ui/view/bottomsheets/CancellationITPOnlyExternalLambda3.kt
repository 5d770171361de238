/*
 * Returns CancellationITPOnlyConfirmationLambda774396851.getUnitThree() through invoke, dispatch
 * and body. Before the call it sets counterB from counterA, and after the call it sets counterA
 * from counterB.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyExternalLambda3 : () -> Any {
    override fun invoke(): Any = dispatch(arrayOf<Any?>(this), 1305745460, -1305745460, System.identityHashCode(this))

    companion object {
        private var counterB: Int = 1
        private var counterA: Int = 0

        @JvmStatic
        fun dispatch(packedArgs: Array<Any?>, position: Int, size: Int, key: Int): Any = body(packedArgs)

        private fun body(packedArgs: Array<Any?>): Any {
            val lambda = packedArgs[0] as CancellationITPOnlyExternalLambda3
            val dummy = 2 % 2
            val seed = counterA
            val step = (seed xor 0x23) + ((seed and 0x23) shl 1)
            counterB = step % 128
            val value = CancellationITPOnlyConfirmationLambda774396851.getUnitThree()
            val current = counterB
            val low = current and 3
            val high = current or 3
            // low or high is current or 3, and high xor low is current xor 3, so next is current +
            // 3. counterA starts even and each call adds 35 and then 3, so next stays even and the
            // throw is skipped; for example 0 gives 35, then 38.
            val next = ((low or high) shl 1) - (high xor low)
            counterA = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
    }
}
