/*
 * Wraps a ProcessingActivity and a loading flag as a no-argument action. invoke passes this object
 * through dispatch to invokeImpl, which calls ProcessingActivity.applyFlag with both stored
 * values. Around that call the companion counters are updated, and the parity of the second
 * derived value decides whether the Unit result is returned or a NullPointerException is thrown.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

public class ProcessingActivityLambda2(
    private val activity: ProcessingActivity,
    private val isLoading: Boolean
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
            val lambdaActivity2 = params[0] as ProcessingActivityLambda2
            val current = flowState
            val masked = current and 0x59
            // masked is current and 0x59, and combined is current or 0x59, so their sum below
            // equals current + 0x59. With flowState at 1, that gives 90.
            val combined = -(-((current xor 0x59) or masked))
            val first = (masked and combined) + (combined or masked)
            flowShadow = first % 128
            val unit = ProcessingActivity.applyFlag(lambdaActivity2.activity, lambdaActivity2.isLoading)
            val next = flowState
            val mixed = (next and 5.inv()) or (next.inv() and 5)
            val carry = -(-((next and 5) shl 1))
            // mixed is next xor 5 and carry is their shared bits doubled, so second is next + 5.
            // flowState is only read in this class and stays 1, giving 6, an even value that lets
            // the result through.
            val second = ((mixed or carry) shl 1) - (carry xor mixed)
            flowShadow = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return unit
        }
    }

    public override fun invoke(): Unit {
        dispatch(arrayOf<Any?>(this), 157499718, -157499718, System.identityHashCode(this))
    }
}
