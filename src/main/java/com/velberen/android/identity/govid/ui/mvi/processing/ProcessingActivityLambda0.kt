/*
 * Wraps a ProcessingActivity as a no-argument function that yields its Args. invoke boxes this
 * object into an array for dispatch, which hands it to invokeImpl, where the activity is read back
 * and passed to ProcessingActivity.argsOf. The two companion counters are static and shared by
 * every instance.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

public class ProcessingActivityLambda0(
    private val activity: ProcessingActivity
) : Function0<ProcessingActivity.Args> {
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
            val lambdaActivity0 = params[0] as ProcessingActivityLambda0
            // flowShadow is only read here and stays 0, so flowState becomes 29 and later 103,
            // while the returned value comes solely from argsOf.
            val first = flowShadow + 29
            flowState = first % 128
            val args = ProcessingActivity.argsOf(lambdaActivity0.activity)
            val second = flowShadow + 103
            flowState = second % 128
            return args
        }
    }

    public override fun invoke(): ProcessingActivity.Args {
        return dispatch(arrayOf<Any?>(this), 489844624, -489844624, System.identityHashCode(this)) as ProcessingActivity.Args
    }
}
