/*
 * Captures a fragment and a MutableState of an optional callback, and when invoked hands them to
 * onCancelClicked, returning its Unit result. Control runs from invoke to dispatch to invokeBody,
 * with the instance carried in the argument array. counter is read before the handler and
 * rewritten after it, so the companion state carries from one call to the next across all
 * instances.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState
import kotlin.Unit

class CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda1(
    private val fragment: CancellationConfirmationDialogFragment,
    private val state: MutableState<Function0<Unit>?>
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1353870731, 1353870731, System.identityHashCode(this))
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
            val lambda = args[0] as CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda1
            // first.inv() plus twice first equals first - 1, so second is counter + 107. On the
            // first call counter is 1, second and checksum are 108, and the even value skips the
            // throwing path.
            val first = counter + 108
            val second = first.inv() + (first shl 1)
            checksum = second % 128
            if (second % 2 != 0) {
                `CancellationConfirmationDialogFragment$onCreateView$1$1$1`.onCancelClicked(
                    lambda.fragment,
                    lambda.state
                )
                throw NullPointerException()
            }
            val unit: Unit = `CancellationConfirmationDialogFragment$onCreateView$1$1$1`.onCancelClicked(
                lambda.fragment,
                lambda.state
            )
            // common plus merged adds 109 to checksum. The first call therefore leaves counter at
            // 217 % 128 = 89. The next call gives second 196 and checksum 68, which leaves counter
            // at 49. An odd counter keeps second even on every call.
            val value = checksum
            val common = value and 0x6d
            val merged = -(-(value or 0x6d))
            val sum = (common xor merged) + ((merged and common) shl 1)
            counter = sum % 128
            return unit
        }
    }
}
