/*
 * Holds no graph. As a no-argument function, it calls SignInSdkWithGraph.mediaControllerResult
 * with an empty argument array, a fixed integer pair and the current time as Int, then returns the
 * value cast to Result. The counters only choose which of two identical calls runs.
 */
package com.velberen.android.identity.signin.impl

import kotlin.Result

class SignInSdkWithGraphExternalSyntheticLambda7 : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf(this), 977041515, -977041515, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        fun dispatch(arrayOfAny: Array<Any>, p1: Int, p2: Int, p3: Int): Any? {
            return fetchResult(arrayOfAny)
        }
        private fun fetchResult(arrayOfAny: Array<Any>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda7
            val unused = 2 % 2
            val i1 = nextState
            // a is nextState + 0x72 - 1, that is, nextState + 113. nextState starts at 1 and stays
            // odd, so a is even (114 on the first call) and the else branch runs.
            val a = ((i1 or 0x72) shl 1) - (i1 xor 0x72) - 1
            lastState = a % 128
            val result: Result<*>
            if (a % 2 != 0) {
                result = SignInSdkWithGraph.mediaControllerResult(arrayOf(), -770383002, 770383003, System.currentTimeMillis().toInt()) as Result<*>
                val i3 = 20 / 0
            } else {
                result = SignInSdkWithGraph.mediaControllerResult(arrayOf(), -770383002, 770383003, System.currentTimeMillis().toInt()) as Result<*>
            }
            val x = lastState
            val i4 = x and 0x33
            // i5 is lastState + 0x33, an even number plus 51, so nextState stays odd; for example,
            // 114 + 51 = 165 wraps to 37.
            val i5 = i4 + ((x xor 0x33) or i4)
            nextState = i5 % 128
            val i6 = i5 % 2
            return result
        }
    }
}
