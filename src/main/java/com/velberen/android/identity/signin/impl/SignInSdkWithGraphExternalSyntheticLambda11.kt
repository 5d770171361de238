/*
 * Wraps a captured SignInSdkWithGraph as a no-argument function that returns whatever
 * SignInSdkWithGraph.describeGraph gives for it. Control runs through invoke, dispatch and
 * describeGraph in turn.
 */
package com.velberen.android.identity.signin.impl

class SignInSdkWithGraphExternalSyntheticLambda11(private val graph: SignInSdkWithGraph) : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf(this), -919893026, 919893026, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        fun dispatch(arrayOfAny: Array<Any>, p1: Int, p2: Int, p3: Int): Any? {
            return describeGraph(arrayOfAny)
        }
        private fun describeGraph(arrayOfAny: Array<Any>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda11
            val unused = 2 % 2
            val i1 = nextState + 80
            // i1.inv() + (i1 shl 1) equals i1 - 1, so lastState becomes nextState + 79; starting
            // from 1 that gives 80.
            val i2 = i1.inv() + (i1 shl 1)
            lastState = i2 % 128
            val i3 = i2 % 2
            val result = SignInSdkWithGraph.describeGraph(lambda.graph)
            val a = lastState
            val i4 = a and 0x31
            val i5 = a or 0x31
            // i6 is lastState + 0x31, here 80 + 49 = 129. nextState therefore wraps back to 1, the
            // odd value leads to the return, and each call repeats the same cycle.
            val i6 = (i4 and i5) + (i5 or i4)
            nextState = i6 % 128
            if (i6 % 2 == 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return result
        }
    }
}
