/*
 * Wraps a captured SignInSdkWithGraph as a no-argument function that returns the
 * KeyPairTimedEventHandling produced by SignInSdkWithGraph.getKeyPairEvent for it. No branch
 * depends on the counter arithmetic, so the call and the return happen on every invocation.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.events.KeyPairTimedEventHandling

class SignInSdkWithGraphExternalSyntheticLambda3(private val graph: SignInSdkWithGraph) : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf(this), 873496661, -873496661, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        fun dispatch(arrayOfAny: Array<Any>, p1: Int, p2: Int, p3: Int): Any? {
            return invokeHandling(arrayOfAny)
        }
        private fun invokeHandling(arrayOfAny: Array<Any>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda3
            val unused = 2 % 2
            val i1 = lastState
            val i2 = i1 and 0x49
            val i3 = ((i1 xor 0x49) or i2) shl 1
            val i4 = -((i1 or 0x49) and i2.inv())
            // i5 reduces to lastState + 0x49. lastState is never written here, so nextState
            // becomes 73.
            val i5 = (i3 xor i4) + ((i4 and i3) shl 1)
            nextState = i5 % 128
            val i6 = i5 % 2
            val result: KeyPairTimedEventHandling = SignInSdkWithGraph.getKeyPairEvent(lambda.graph)
            val i7 = lastState
            val i8 = ((i7 or 0x56) shl 1) - (i7 xor 0x56)
            // i8 is lastState + 0x56 and i9 is i8 - 1, so nextState is overwritten with 85 on
            // every call.
            val i9 = i8.inv() + (i8 shl 1)
            nextState = i9 % 128
            val i10 = i9 % 2
            return result
        }
    }
}
