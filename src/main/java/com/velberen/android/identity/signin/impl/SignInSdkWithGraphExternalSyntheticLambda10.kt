/*
 * Adapts a captured SignInSdkWithGraph to a one-argument function that builds a
 * FingerprintAuthReEnrollmentManager. invoke packs the wrapper and the argument into an array, and
 * dispatch forwards it. createReEnrollmentManager then passes the graph and the argument, cast to
 * CoroutineScope, to SignInSdkWithGraph.createReEnrollmentManager.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthReEnrollmentManager
import kotlinx.coroutines.CoroutineScope

class SignInSdkWithGraphExternalSyntheticLambda10(private val graph: SignInSdkWithGraph) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return dispatch(arrayOf(this, p1), -101826959, 101826959, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        /**
         * The three integer arguments are ignored; only the array is used.
         */
        fun dispatch(arrayOfAny: Array<Any?>, p1: Int, p2: Int, p3: Int): Any? {
            return createReEnrollmentManager(arrayOfAny)
        }
        private fun createReEnrollmentManager(arrayOfAny: Array<Any?>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda10
            val p1 = arrayOfAny[1]
            val unused = 2 % 2
            val i1 = lastState
            val i2 = i1 xor 0x37
            // i3 reduces to lastState + 0x37. lastState is never written here, so i3 is 55, which
            // is odd, and the else branch supplies the manager on every call.
            val i3 = (((i1 and 0x37) or i2) shl 1) - i2
            nextState = i3 % 128
            val manager: FingerprintAuthReEnrollmentManager
            if (i3 % 2 == 0) {
                manager = SignInSdkWithGraph.createReEnrollmentManager(lambda.graph, p1 as CoroutineScope)
                val i4 = 21 / 0
            } else {
                manager = SignInSdkWithGraph.createReEnrollmentManager(lambda.graph, p1 as CoroutineScope)
            }
            return manager
        }
    }
}
