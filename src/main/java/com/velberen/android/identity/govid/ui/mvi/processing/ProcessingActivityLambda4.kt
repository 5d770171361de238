/*
 * Wraps a GravityDialog.Builder, a ProcessingActivity and a Boolean as a no-argument function.
 * invoke goes through dispatch to invokeImpl, which returns
 * ProcessingActivity.buildDialog(builder, activity, error). Two parity checks on derived counter
 * values guard that return. Each failing branch throws a NullPointerException, the second one
 * after already calling buildDialog once.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.gravity.dialog.GravityDialog

public class ProcessingActivityLambda4(
    private val instance: GravityDialog.Builder,
    private val activity: ProcessingActivity,
    private val error: Boolean
) : Function0<Any?> {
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
            val lambdaActivity4 = params[0] as ProcessingActivityLambda4
            var current = flowState
            // This simplifies to current + 7. With flowState at 1, (9 shl 1) - 9 = 9, its inverse
            // is -10, and -2 - (-10) = 8, which is even.
            val first = -2 - (((current or 8) shl 1) - (current xor 8)).inv()
            flowShadow = first % 128
            if (first % 2 == 0) {
                val builder = lambdaActivity4.instance
                val activity = lambdaActivity4.activity
                val error = lambdaActivity4.error
                current += 58
                // The inverse plus the double equals current - 1, so 1 + 58 = 59 gives 58, which
                // is even, and buildDialog's result is returned. flowState is never written in
                // this class, so every call takes this path.
                val second = current.inv() + (current shl 1)
                flowShadow = second % 128
                if (second % 2 != 0) {
                    ProcessingActivity.buildDialog(builder, activity, error)
                    throw NullPointerException()
                }
                return ProcessingActivity.buildDialog(builder, activity, error)
            }
            throw NullPointerException()
        }
    }

    public override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1439465788, 1439465788, System.identityHashCode(this))
    }
}
