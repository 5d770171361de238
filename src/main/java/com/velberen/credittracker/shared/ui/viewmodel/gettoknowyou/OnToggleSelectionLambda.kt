/*
 * Applies a selection toggle as a reducer on GetToKnowYouFormState. invoke goes through
 * dispatchToggle and applyToggle, which pass the stored selectionKey and the incoming state to
 * OnToggleSelectionContinuation.applyToggleSelection and return its result. toggleSeed and
 * toggleStep are static counters updated modulo 128 along the way.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormState

/**
 * selectionKey is fixed for each instance and is passed unchanged on every invocation.
 */
class OnToggleSelectionLambda(private val selectionKey: String) : (GetToKnowYouFormState) -> GetToKnowYouFormState {

    companion object {
        private var toggleStep = 0
        private var toggleSeed = 1

        @JvmStatic
        fun dispatchToggle(args: Array<Any?>, salt: Int, check: Int, stamp: Int): Any? {
            return applyToggle(args)
        }

        private fun applyToggle(args: Array<Any?>): Any? {
            val lambda = args[0] as OnToggleSelectionLambda
            val value = args[1]
            val seed = toggleSeed
            // equals seed + 0x69
            val next = (seed xor 0x69) + ((seed and 0x69) shl 1)
            toggleStep = next % 128
            val parity = next % 2
            val key = lambda.selectionKey
            val state = value as GetToKnowYouFormState
            if (parity != 0) {
                OnToggleSelectionContinuation.applyToggleSelection(key, state)
                throw NullPointerException()
            }
            val updated = OnToggleSelectionContinuation.applyToggleSelection(key, state)
            val current = toggleSeed
            // equals current + 0x53
            val after = ((current or 0x53) shl 1) - (current xor 0x53)
            toggleStep = after % 128
            return updated
        }
    }

    /**
     * this and the state are packed into the argument order that applyToggle reads.
     */
    override fun invoke(p1: GetToKnowYouFormState): GetToKnowYouFormState =
        dispatchToggle(arrayOf(this, p1), -702351316, 702351316, System.identityHashCode(this))
            as GetToKnowYouFormState
}
