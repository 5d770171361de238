/*
 * Wraps a ProcessingActivity and a GovIdError.Dialog as a no-argument action. invoke sends this
 * object via dispatch to invokeImpl, which calls ProcessingActivity.showDialogFor with the stored
 * activity and error. The two companion counters feed into each other across calls, and an odd
 * second value would end in a NullPointerException instead of a return.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.govid.models.GovIdError

public class ProcessingActivityLambda3(
    private val activity: ProcessingActivity,
    private val error: GovIdError.Dialog
) : Function0<Unit> {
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
            val lambdaActivity3 = params[0] as ProcessingActivityLambda3
            val current = flowShadow
            val masked = current and 0x41
            val combined = (current xor 0x41) or masked
            // masked plus combined equals current + 0x41, so the first call sets flowState to 0 +
            // 65 = 65.
            val first = (masked and combined) + (combined or masked)
            flowState = first % 128
            val unit = ProcessingActivity.showDialogFor(lambdaActivity3.activity, lambdaActivity3.error)
            val next = flowState
            val nextMasked = next and 0x49
            // This works out to next + 0x49, so the first call gives 65 + 73 = 138, stored as 10.
            // From the starting values flowShadow stays even, flowState odd and second even, so
            // each call returns the result.
            val second = ((next or 0x49) and nextMasked.inv()) - (nextMasked shl 1).inv() - 1
            flowShadow = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return unit
        }
    }

    public override fun invoke(): Unit {
        dispatch(arrayOf<Any?>(this), 1141312619, -1141312619, System.identityHashCode(this))
    }
}
