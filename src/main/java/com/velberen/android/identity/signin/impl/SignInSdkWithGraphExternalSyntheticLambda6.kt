/*
 * Wraps a captured SignInSdkWithGraph as a no-argument function that returns
 * SignInSdkWithGraph.stepGraph for it. Control runs through invoke, dispatch and stepGraph.
 */
package com.velberen.android.identity.signin.impl

class SignInSdkWithGraphExternalSyntheticLambda6(private val graph: SignInSdkWithGraph) : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf(this), -201931000, 201931000, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        fun dispatch(arrayOfAny: Array<Any>, p1: Int, p2: Int, p3: Int): Any? {
            return stepGraph(arrayOfAny)
        }
        private fun stepGraph(arrayOfAny: Array<Any>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda6
            val unused = 2 % 2
            val a = nextState
            val i1 = a and 0x71
            val i2 = -(-(a or 0x71))
            // i3 works out to nextState + 0x71. nextState is never reassigned here, so i3 is 114,
            // which is even, and the final return is the one taken.
            val i3 = (i1 and i2) + (i2 or i1)
            lastState = i3 % 128
            val graph = lambda.graph
            if (i3 % 2 != 0) {
                val result = SignInSdkWithGraph.stepGraph(graph)
                throw NullPointerException()
            }
            return SignInSdkWithGraph.stepGraph(graph)
        }
    }
}
