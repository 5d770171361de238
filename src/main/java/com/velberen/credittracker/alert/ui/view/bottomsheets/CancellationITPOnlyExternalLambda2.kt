/*
 * Returns CancellationITPOnlyConfirmationLambda774396851.getUnitTwo() through invoke, dispatch and
 * body. It steps counterA and counterB, which the companion shares across all instances.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyExternalLambda2 : () -> Any {
    override fun invoke(): Any = dispatch(arrayOf<Any?>(this), 976683502, -976683502, System.identityHashCode(this))

    companion object {
        private var counterB: Int = 1
        private var counterA: Int = 0

        @JvmStatic
        fun dispatch(packedArgs: Array<Any?>, position: Int, size: Int, key: Int): Any = body(packedArgs)

        private fun body(packedArgs: Array<Any?>): Any {
            val lambda = packedArgs[0] as CancellationITPOnlyExternalLambda2
            val dummy = 2 % 2
            val seed = counterB
            val shared = seed and 0x7b
            // step is seed + 0x7b and next below is current + 0x49. With counterB odd, step is
            // even and next is odd, so counterB stays odd and the else branch runs; for example 1
            // gives 124, then counterB is (124 + 73) % 128 = 69.
            val step = ((seed or 0x7b) and shared.inv()) + (shared shl 1)
            counterA = step % 128
            val value: Unit
            if (step % 2 != 0) {
                value = CancellationITPOnlyConfirmationLambda774396851.getUnitTwo()
                throw ArithmeticException("/ by zero")
            } else {
                value = CancellationITPOnlyConfirmationLambda774396851.getUnitTwo()
            }
            val current = counterA
            val next = ((current or 0x49) shl 1) - (-(current xor 0x49)).inv() - 1
            counterB = next % 128
            return value
        }
    }
}
