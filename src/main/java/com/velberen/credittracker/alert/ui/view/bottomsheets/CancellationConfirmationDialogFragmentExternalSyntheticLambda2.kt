/*
 * A no-argument function object that calls CancellationConfirmationDialogFragment.dismissSheet()
 * through dispatch and returns its Unit result. It updates the shared checksum before and after
 * the call.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import kotlin.Unit

class CancellationConfirmationDialogFragmentExternalSyntheticLambda2 : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 687346344, -687346344, System.identityHashCode(this))
    }

    companion object {
        // Call counters updated on every invocation; their parity decides whether the call fails.
        private var counter = 1
        private var checksum = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return invokeBody(args)
        }

        private fun invokeBody(args: Array<Any?>): Any? {
            // counter is never assigned, so it stays 1 and first is 110, which is even, and the
            // else branch runs. An odd first would call dismissSheet() and then raise
            // ArithmeticException from the division by zero.
            val first = counter + 109
            checksum = first % 128
            val unit: Unit
            if (first % 2 != 0) {
                unit = CancellationConfirmationDialogFragment.dismissSheet()
                49 / 0
            } else {
                unit = CancellationConfirmationDialogFragment.dismissSheet()
            }
            // These bit steps add 3 to counter: low is 1, high is 1 xor 3 = 2 and carry is 2. So
            // sum is 4 and checksum ends at 4.
            val value = counter
            val low = value and 3
            val high = (value or 3) and low.inv()
            val carry = -(-(low shl 1))
            val sum = (high and carry) + (high or carry)
            checksum = sum % 128
            return unit
        }
    }
}
