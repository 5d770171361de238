/*
 * Wraps a captured SignInSdkWithGraph as a no-argument function that returns the
 * SignInIdentityAnalyticsReporterImpl given by SignInSdkWithGraph.analyticsReporter for it.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.signin.impl.ui.SignInIdentityAnalyticsReporterImpl

class SignInSdkWithGraphExternalSyntheticLambda5(private val graph: SignInSdkWithGraph) : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf(this), 648924162, -648924162, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        fun dispatch(arrayOfAny: Array<Any>, p1: Int, p2: Int, p3: Int): Any? {
            return buildReporter(arrayOfAny)
        }
        private fun buildReporter(arrayOfAny: Array<Any>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda5
            val unused = 2 % 2
            // lastState is only read in this class, so it stays 0 throughout.
            val i1 = lastState
            val i2 = i1 and 0x5b
            val i3 = (i1 or 0x5b) and i2.inv()
            val i4 = -(-(i2 shl 1))
            // i5 is lastState + 0x5b, so nextState is first set to 91.
            val i5 = ((i3 or i4) shl 1) - (i3 xor i4)
            nextState = i5 % 128
            val i6 = i5 % 2
            val result: SignInIdentityAnalyticsReporterImpl = SignInSdkWithGraph.analyticsReporter(lambda.graph)
            val i7 = lastState + 74
            // i8 is i7 - 1, which is lastState + 73 = 73. This replaces the 91, and because it is
            // odd, control reaches the return.
            val i8 = i7.inv() + (i7 shl 1)
            nextState = i8 % 128
            if (i8 % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
    }
}
