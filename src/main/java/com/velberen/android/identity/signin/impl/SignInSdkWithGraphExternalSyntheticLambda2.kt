/*
 * Wraps a captured SignInSdkWithGraph as a no-argument function that calls
 * SignInSdkWithGraph.resetGraph on it and returns that value, named unit here.
 */
package com.velberen.android.identity.signin.impl

class SignInSdkWithGraphExternalSyntheticLambda2(private val graph: SignInSdkWithGraph) : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf(this), 1670827734, -1670827734, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        fun dispatch(arrayOfAny: Array<Any>, p1: Int, p2: Int, p3: Int): Any? {
            return invokeResetGraph(arrayOfAny)
        }
        private fun invokeResetGraph(arrayOfAny: Array<Any>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda2
            val unused = 2 % 2
            val i1 = nextState
            val i2 = i1 and 0x39
            val i3 = (i1 xor 0x39) or i2
            // i4 is nextState + 0x39. nextState starts odd and stays odd, so adding 57 gives an
            // even lastState; for example, 1 + 57 = 58.
            val i4 = ((i2 or i3) shl 1) - (i3 xor i2)
            lastState = i4 % 128
            val i5 = i4 % 2
            val unit = SignInSdkWithGraph.resetGraph(lambda.graph)
            val i6 = lastState
            val i7 = i6 and 0x67
            val i8 = (i6 or 0x67) and i7.inv()
            val i9 = i7 shl 1
            // i10 is lastState + 0x67, an even number plus 103, so it is always odd. For example,
            // 58 + 103 = 161 leaves nextState at 33, and the return is reached.
            val i10 = ((i8 or i9) shl 1) - (i8 xor i9)
            nextState = i10 % 128
            if (i10 % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }
    }
}
