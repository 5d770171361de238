/*
 * Forwards a view click to ProcessingActivity.onAnimationClicked for the stored activity. onClick
 * packs this object and the clicked view into an array for dispatch, which hands it to invokeImpl.
 * invokeImpl reads only the wrapper from the array, updates the companion's flowShadow before and
 * after the call, and returns null, since a click handler has no result.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import android.view.View

/**
 * Click handler of the processing animation; forwards to ProcessingActivity.onAnimationClicked.
 */
public class ProcessingActivityLambda5(
    private val activity: ProcessingActivity
) : View.OnClickListener {

    public companion object {
        private var flowState = 1
        private var flowShadow = 0

        // Entry point; only the first argument is used.
        @JvmStatic
        fun dispatch(params: Array<Any?>, token: Int, inverseToken: Int, identityHash: Int): Any? {
            return invokeImpl(params)
        }

        @JvmStatic
        private fun invokeImpl(params: Array<Any?>): Any? {
            val lambdaActivity5 = params[0] as ProcessingActivityLambda5
            val current = flowState
            // Subtracting the inverted doubled and, then 1, adds that doubled and back, so first
            // is current + 0x5f. flowState is never written here and stays 1, so that is 96.
            val first = (current xor 0x5f) - (-(-((current and 0x5f) shl 1))).inv() - 1
            flowShadow = first % 128
            ProcessingActivity.onAnimationClicked(lambdaActivity5.activity)
            val next = flowState
            val mixed = (next and 0x1f.inv()) or (next.inv() and 0x1f)
            val carry = -(-((next and 0x1f) shl 1))
            // The same pattern as in the previous sum gives next + 0x1f, so the final flowShadow
            // is 1 + 31 = 32.
            val second = ((mixed or carry) shl 1) - (carry xor mixed)
            flowShadow = second % 128
            return null
        }
    }

    public override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), -487972595, 487972595, System.identityHashCode(this))
    }
}
