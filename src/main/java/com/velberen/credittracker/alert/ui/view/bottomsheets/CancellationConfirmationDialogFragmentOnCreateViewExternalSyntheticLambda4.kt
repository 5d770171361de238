/*
 * Captures a fragment and a MutableState of an optional callback, and when invoked passes them to
 * onDismissRequested and returns its Unit result. counter is read before the handler and rewritten
 * after it, with checksum linking the two steps, so the companion state carries from call to call
 * and is shared by every instance.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState
import kotlin.Unit

class CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda4(
    private val fragment: CancellationConfirmationDialogFragment,
    private val state: MutableState<Function0<Unit>?>
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 1125459756, -1125459756, System.identityHashCode(this))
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
            val lambda = args[0] as CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda4
            val value = counter
            // shifted is twice (counter or 45) and negated is -(counter xor 45), so sum is counter
            // + 45. The first call, with counter 1, gives 46, which is even, so the else branch
            // runs.
            val shifted = (value or 0x2d) shl 1
            val negated = -((value.inv() and 0x2d) or (value and 0x2d.inv()))
            val sum = (shifted xor negated) + ((negated and shifted) shl 1)
            checksum = sum % 128
            val unit: Unit
            if (sum % 2 != 0) {
                unit = `CancellationConfirmationDialogFragment$onCreateView$1$1$1`.onDismissRequested(
                    lambda.fragment,
                    lambda.state
                )
                24 / 0
            } else {
                unit = `CancellationConfirmationDialogFragment$onCreateView$1$1$1`.onDismissRequested(
                    lambda.fragment,
                    lambda.state
                )
            }
            val next = checksum
            // diff plus carry equals checksum + 11: for 46, diff is 37 and carry is 20, giving 57.
            // An odd counter always yields an even sum and an odd next counter, as in 57 to 102 to
            // 113. The branch on an odd sum therefore depends on counter ever turning even.
            val diff = next xor 0xb
            val carry = -(-((next and 0xb) shl 1))
            val result = (diff and carry) + (carry or diff)
            counter = result % 128
            return unit
        }
    }
}
