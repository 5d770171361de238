/*
 * A no-argument function object that returns
 * CancellationConfirmationDialogFragment.provideFactory() through dispatch, recomputing the shared
 * counter from checksum on each call.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationConfirmationDialogFragmentExternalSyntheticLambda4 : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 194247009, -194247009, System.identityHashCode(this))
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
            // common plus the or of the bits makes sum equal to checksum + 73. checksum is never
            // assigned, so from 0 the sum is 73, which is odd. counter becomes 73 and the value of
            // the second provideFactory() call is returned.
            val value = checksum
            val common = value and 0x49
            val sum = common + ((value xor 0x49) or common)
            counter = sum % 128
            if (sum % 2 == 0) {
                CancellationConfirmationDialogFragment.provideFactory()
                throw NullPointerException()
            }
            return CancellationConfirmationDialogFragment.provideFactory()
        }
    }
}
