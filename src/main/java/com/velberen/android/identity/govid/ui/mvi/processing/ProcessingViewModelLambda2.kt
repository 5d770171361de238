/*
 * A one-argument function object that passes its argument, as an HttpError, to
 * ProcessingViewModel.reportHttpError with three captured values: the view model, the current view
 * state and the previous one. invoke packs itself and the argument into an array for dispatch,
 * which ignores its integer parameters. unitDispatch picks its branch from the parity of a counter
 * step, and returns the Unit from reportHttpError on the odd branch.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.govid.common.net.HttpError
import kotlin.Unit

class `ProcessingViewModel$$ExternalSyntheticLambda2`(model: ProcessingViewModel, state: ProcessingViewState, previousState: ProcessingViewState) : (Any?) -> Any? {
    companion object {
        // Obfuscation counters; they never change the returned value.
        private var counterA = 1
        private var stateB = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return unitDispatch(args)
        }

        @JvmStatic
        private fun unitDispatch(args: Array<Any?>): Any? {
            val lambda = args[0] as `ProcessingViewModel$$ExternalSyntheticLambda2`
            val value = args[1]
            val zero = 2 % 2
            val previous = stateB
            // (p and 2) + (p or 2) equals p + 2, so step is stateB + 1. stateB starts at 0 and is
            // never written here, so step is 1, which is odd, and the reporting branch runs.
            val step = (previous and 2) + (previous or 2) - 1
            counterA = step % 128
            if (step % 2 != 0) {
                val unit: Unit = ProcessingViewModel.reportHttpError(
                    lambda.viewModel,
                    lambda.currentState,
                    lambda.previousState,
                    value as HttpError
                )
                val current = stateB
                val overlap = current and 0x21
                // Simplifies to (current xor 0x21) + ((current and 0x21) shl 1), which is current
                // + 33. With stateB at 0, counterA becomes 33.
                val next = ((current or 0x21) and overlap.inv()) - (-(-(overlap shl 1))).inv() - 1
                counterA = next % 128
                val parity = next % 2
                return unit
            }
            val model = lambda.viewModel
            val state = lambda.currentState
            val previousState = lambda.previousState
            val error = value as HttpError
            throw NullPointerException()
        }
    }

    /**
     * The three captured values are kept separately so that reportHttpError receives both the
     * current and the previous state.
     */
    private val viewModel = model

    private val currentState = state

    private val previousState = previousState

    override fun invoke(value: Any?): Any? {
        return dispatch(arrayOf(this, value), -1409492756, 1409492756, System.identityHashCode(this))
    }
}
