/*
 * A no-argument function object that calls CancellationConfirmationDialogFragment.showSheet()
 * through the companion's dispatch and returns its Unit result, with no branch that can end the
 * call early.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import kotlin.Unit

class CancellationConfirmationDialogFragmentExternalSyntheticLambda1 : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -2024973959, 2024973959, System.identityHashCode(this))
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
            // counter is only read here, so it stays 1. checksum is set to 42 before showSheet()
            // and to 110 after it.
            val first = counter + 41
            checksum = first % 128
            val unit: Unit = CancellationConfirmationDialogFragment.showSheet()
            val second = counter + 109
            checksum = second % 128
            return unit
        }
    }
}
