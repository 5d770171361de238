/*
 * Captures a fragment and a MutableState of an optional callback. When invoked, it routes them
 * into the static dispatch of `CancellationConfirmationDialogFragment$onCreateView$1$1$1` rather
 * than a named handler. Because of the cast, that result must be Unit; any other value, null
 * included, ends in ClassCastException.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState
import kotlin.Unit

class CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda2(
    private val fragment: CancellationConfirmationDialogFragment,
    private val state: MutableState<Function0<Unit>?>
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1076467878, 1076467878, System.identityHashCode(this))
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
            val lambda = args[0] as CancellationConfirmationDialogFragmentOnCreateViewExternalSyntheticLambda2
            val value = counter
            // This is counter + 51. counter is never assigned, so sum and checksum are 52 and the
            // even value selects the returning path.
            val sum = (value xor 0x33) + ((value and 0x33) shl 1)
            checksum = sum % 128
            if (sum % 2 != 0) {
                `CancellationConfirmationDialogFragment$onCreateView$1$1$1`.dispatch(
                    arrayOf<Any?>(lambda.fragment, lambda.state),
                    1867703038,
                    -1867703038,
                    System.currentTimeMillis().toInt()
                ) as Unit
                throw NullPointerException()
            }
            // The fragment comes first and the state second in a fresh argument array. The last
            // argument is the current time in milliseconds truncated to Int, so it differs from
            // call to call.
            return `CancellationConfirmationDialogFragment$onCreateView$1$1$1`.dispatch(
                arrayOf<Any?>(lambda.fragment, lambda.state),
                1867703038,
                -1867703038,
                System.currentTimeMillis().toInt()
            ) as Unit
        }
    }
}
