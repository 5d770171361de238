/*
 * Wraps a captured SignInSdkWithGraph as a no-argument function. invoke packs the wrapper into an
 * array, dispatch unpacks it, and invokeGraph returns SignInSdkWithGraph.runGraph for the captured
 * graph. The companion counters are shared by every instance of the class.
 */
package com.velberen.android.identity.signin.impl

class SignInSdkWithGraphExternalSyntheticLambda0(private val graph: SignInSdkWithGraph) : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf(this), 1572275424, -1572275424, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        fun dispatch(arrayOfAny: Array<Any>, p1: Int, p2: Int, p3: Int): Any? {
            return invokeGraph(arrayOfAny)
        }
        private fun invokeGraph(arrayOfAny: Array<Any>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda0
            val unused = 2 % 2
            val a = nextState
            // i3 works out to nextState + 0x43. nextState is never reassigned here, so i3 is 1 +
            // 67 = 68 on every call, which is even, and the return below is the path taken.
            val i1 = (a or 0x43) shl 1
            val i2 = -(a xor 0x43)
            val i3 = ((i1 or i2) shl 1) - (i2 xor i1)
            lastState = i3 % 128
            val graph = lambda.graph
            if (i3 % 2 != 0) {
                SignInSdkWithGraph.runGraph(graph)
                throw NullPointerException()
            }
            return SignInSdkWithGraph.runGraph(graph)
        }
    }
}
