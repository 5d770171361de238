/*
 * Wraps a captured SignInSdkWithGraph as a no-argument function that returns
 * SignInSdkWithGraph.advanceGraph for it. Control runs through invoke, dispatch and
 * invokeGraphCallback.
 */
package com.velberen.android.identity.signin.impl

class SignInSdkWithGraphExternalSyntheticLambda4(private val graph: SignInSdkWithGraph) : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf(this), -1170075022, 1170075022, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        fun dispatch(arrayOfAny: Array<Any>, p1: Int, p2: Int, p3: Int): Any? {
            return invokeGraphCallback(arrayOfAny)
        }
        private fun invokeGraphCallback(arrayOfAny: Array<Any>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda4
            val unused = 2 % 2
            val i1 = lastState
            // (i1 and 0x1f) + (i1 or 0x1f) equals lastState + 31. lastState is never written, so
            // i2 is 31, which is odd, and the final return handles every call.
            val i2 = (i1 and 0x1f) + (i1 or 0x1f)
            nextState = i2 % 128
            val graph = lambda.graph
            if (i2 % 2 == 0) {
                SignInSdkWithGraph.advanceGraph(graph)
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return SignInSdkWithGraph.advanceGraph(graph)
        }
    }
}
