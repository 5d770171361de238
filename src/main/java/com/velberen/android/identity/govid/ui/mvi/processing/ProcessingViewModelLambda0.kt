/*
 * A one-argument function object that passes its argument, as a Result, to
 * ProcessingViewModel.forwardUploadResult together with the captured view model, and returns Unit.
 * invoke packs itself and the argument into an array for dispatch, which ignores key, check and
 * hash and hands the array to unitDispatch to unpack.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.common.Result
import kotlin.Unit

internal class `ProcessingViewModel$$ExternalSyntheticLambda0`(private val viewModel: ProcessingViewModel) : (Any?) -> Any? {
    companion object {
        // Obfuscation counters; they never change the returned value.
        private var counterA = 1
        private var stateA = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return unitDispatch(args)
        }

        @JvmStatic
        private fun unitDispatch(args: Array<Any?>): Any? {
            // args must hold this lambda at index 0 and the value at index 1. A value that is not
            // a Result fails the cast below with ClassCastException.
            val lambda = args[0] as `ProcessingViewModel$$ExternalSyntheticLambda0`
            val value = args[1]
            val zero = 2 % 2
            val previous = counterA
            // (p xor 0x41) + ((p and 0x41) shl 1) is a carry-split addition equal to p + 65. With
            // counterA at 1, step is 66.
            val step = (previous xor 0x41) + ((previous and 0x41) shl 1)
            stateA = step % 128
            val parity = step % 2
            val unit: Unit = ProcessingViewModel.forwardUploadResult(lambda.viewModel, value as Result<*>)
            val next = -2 - (stateA + 96).inv()
            counterA = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }
    }

    override fun invoke(value: Any?): Any? {
        return dispatch(arrayOf(this, value), -1950054788, 1950054788, System.identityHashCode(this))
    }
}
