/*
 * A one-argument function object that passes its argument, as an UploadImageResult, to
 * ProcessingViewModel.onUploadResult together with the view model and view state it captured at
 * construction, and returns Unit. invoke packs itself and the argument into an array for dispatch,
 * which ignores its three integer parameters and lets unitDispatch unpack the array and make the
 * call.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import kotlin.Unit

internal class `ProcessingViewModel$$ExternalSyntheticLambda1`(model: ProcessingViewModel, state: ProcessingViewState) : (Any?) -> Any? {
    companion object {
        // Obfuscation counters; they never change the returned value.
        private var counterB = 0
        private var stateA = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return unitDispatch(args)
        }

        @JvmStatic
        private fun unitDispatch(args: Array<Any?>): Any? {
            val lambda = args[0] as `ProcessingViewModel$$ExternalSyntheticLambda1`
            val value = args[1]
            val zero = 2 % 2
            val previous = counterB
            val overlap = previous and 0x1b
            // Works out to counterB + 27. With counterB at 0 and never written in this class, step
            // is 27.
            val step = overlap - (-(-((previous xor 0x1b) or overlap))).inv() - 1
            stateA = step % 128
            val parity = step % 2
            val unit: Unit = ProcessingViewModel.onUploadResult(lambda.viewModel, lambda.state, value as UploadImageResult)
            val current = stateA
            // This is a carry-split addition equal to current + 53. stateA was just set to 27, so
            // next is 80, which is even, and unitDispatch returns the Unit.
            val next = (current xor 0x35) + ((current and 0x35) shl 1)
            counterB = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return unit
        }
    }

    private val viewModel = model

    private val state = state

    override fun invoke(value: Any?): Any? {
        return dispatch(arrayOf(this, value), -490729193, 490729193, System.identityHashCode(this))
    }
}
