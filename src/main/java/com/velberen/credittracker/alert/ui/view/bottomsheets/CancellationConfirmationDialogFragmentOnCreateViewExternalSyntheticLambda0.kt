/*
 * Captures a fragment and a MutableState holding an optional callback, and on invoke passes both
 * to onConfirmClicked. invoke wraps the instance in an array, dispatch forwards it to invokeBody,
 * and invokeBody casts it back to read the captured fields. The counter updates around the handler
 * never interrupt it.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState
import kotlin.Unit

class CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda0(
    private val fragment: CancellationConfirmationDialogFragment,
    private val state: MutableState<Function0<Unit>?>
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -329688813, 329688813, System.identityHashCode(this))
    }

    companion object {
        // Call counters updated on every invocation.
        private var counter = 1
        private var checksum = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return invokeBody(args)
        }

        private fun invokeBody(args: Array<Any?>): Any? {
            // The cast holds because invoke always puts this instance at index 0. Calling dispatch
            // directly with another first element throws ClassCastException.
            val lambda = args[0] as CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda0
            val value = checksum
            // (x xor k) plus twice (x and k) equals x + k. checksum is never assigned, so counter
            // is 125 here.
            val sum = (value xor 0x7d) + ((value and 0x7d) shl 1)
            counter = sum % 128
            val unit: Unit = `CancellationConfirmationDialogFragment$onCreateView$1$1$1`.onConfirmClicked(
                lambda.fragment,
                lambda.state
            )
            val next = checksum
            val merged = next or 0x55
            // merged is 85 and the subtracted term is 85, so counter ends at 170 - 85 = 85 after
            // the click handler returns.
            val result = (merged shl 1) - ((next and 0x55).inv() and merged)
            counter = result % 128
            return unit
        }
    }
}
