/*
 * Returns CancellationITPOnlyConfirmationLambda774396851.getUnitOne() through invoke, dispatch and
 * body. The counter steps around that call have no branches, so they never change the result.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyExternalLambda1 : () -> Any {
    override fun invoke(): Any = dispatch(arrayOf<Any?>(this), 1068461618, -1068461618, System.identityHashCode(this))

    companion object {
        private var counterB: Int = 0
        private var counterA: Int = 1

        @JvmStatic
        fun dispatch(packedArgs: Array<Any?>, position: Int, size: Int, key: Int): Any = body(packedArgs)

        private fun body(packedArgs: Array<Any?>): Any {
            val lambda = packedArgs[0] as CancellationITPOnlyExternalLambda1
            val dummy = 2 % 2
            val seed = counterB
            // step is seed + 0x3f and next is counterA + 99. Starting from counterB 0, counterA
            // becomes 63, then counterB becomes 162 % 128 = 34.
            val step = ((seed or 0x3f) shl 1) - ((seed.inv() and 0x3f) or (seed and 0x3f.inv()))
            counterA = step % 128
            val value = CancellationITPOnlyConfirmationLambda774396851.getUnitOne()
            val current = counterA
            val doubled = ((current or 0x64) shl 1) - (current xor 0x64)
            val next = doubled.inv() + (doubled shl 1)
            counterB = next % 128
            return value
        }
    }
}
