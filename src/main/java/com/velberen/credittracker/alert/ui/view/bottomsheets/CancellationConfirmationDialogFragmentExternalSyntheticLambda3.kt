/*
 * A no-argument function object whose dispatch path returns
 * CancellationConfirmationDialogFragment.confirmCancel(). It first derives the shared checksum
 * from counter.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationConfirmationDialogFragmentExternalSyntheticLambda3 : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -577870301, 577870301, System.identityHashCode(this))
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
            // The steps compute counter + 43. With counter at 1, common is 1, shifted is 2 × (1 or
            // 43) = 86 and negated is -(1 xor 43) = -42, so sum is 44. counter is never assigned,
            // so sum stays even, checksum is 44 and the call returns normally.
            val value = counter
            val common = value and 0x2b
            val shifted = ((value xor 0x2b) or common) shl 1
            val negated = -((value or 0x2b) and common.inv())
            val sum = (shifted and negated) + (negated or shifted)
            checksum = sum % 128
            if (sum % 2 != 0) {
                CancellationConfirmationDialogFragment.confirmCancel()
                throw NullPointerException()
            }
            return CancellationConfirmationDialogFragment.confirmCancel()
        }
    }
}
