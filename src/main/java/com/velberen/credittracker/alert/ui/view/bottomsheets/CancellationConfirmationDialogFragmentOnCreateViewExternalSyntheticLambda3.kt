/*
 * Captures a fragment and a MutableState of an optional callback, and passes them to
 * onCloseClicked when invoked. counter is both read at the start and rewritten at the end, so the
 * companion state carries from one call to the next and is shared by every instance.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState
import kotlin.Unit

class CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda3(
    private val fragment: CancellationConfirmationDialogFragment,
    private val state: MutableState<Function0<Unit>?>
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -174102130, 174102130, System.identityHashCode(this))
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
            val lambda = args[0] as CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda3
            val value = counter
            // sum works out to counter + 23, since shifted is twice (counter or 23) and negated is
            // -(counter xor 23). On the first call counter is 1, so sum and checksum are 24.
            val diff = value xor 0x17
            val shifted = ((value and 0x17) or diff) shl 1
            val negated = -diff
            val sum = (shifted and negated) + (shifted or negated)
            checksum = sum % 128
            val unit: Unit = `CancellationConfirmationDialogFragment$onCreateView$1$1$1`.onCloseClicked(
                lambda.fragment,
                lambda.state
            )
            // counter starts odd, so sum stays even and reducing it modulo 128 keeps it even,
            // which makes next odd. The sequence runs 24 + 11 = 35, then 35 + 23 + 11 = 69, then
            // 103. Only an even next would reach the division by zero.
            val next = checksum + 11
            counter = next % 128
            if (next % 2 == 0) {
                71 / 0
            }
            return unit
        }
    }
}
