/*
 * A no-argument function object whose invoke hands itself to the companion's dispatch, and
 * invokeBody returns the value of CancellationConfirmationDialogFragment.provideValue(). The
 * companion fields are shared by every instance, so each call reads checksum and rewrites counter.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationConfirmationDialogFragmentExternalSyntheticLambda0 : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -117316212, 117316212, System.identityHashCode(this))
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
            // checksum is never assigned here, so value stays 0 and first is 0 + 46 = 46. Then
            // second is first - 1 = 45, which is odd, so counter becomes 45 and the returning path
            // runs.
            val value = checksum
            val first = (value xor 0x2e) + ((value and 0x2e) shl 1)
            val second = first.inv() + (first shl 1)
            counter = second % 128
            if (second % 2 == 0) {
                CancellationConfirmationDialogFragment.provideValue()
                throw NullPointerException()
            }
            return CancellationConfirmationDialogFragment.provideValue()
        }
    }
}
