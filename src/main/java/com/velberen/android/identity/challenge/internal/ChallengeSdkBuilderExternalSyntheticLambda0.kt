/*
 * Calling invoke passes this object to dispatch, which forwards it to callTarget. callTarget
 * advances a companion counter and returns the Boolean that ChallengeSdkBuilder.dispatchCall gives
 * back for an empty argument array.
 */
package com.velberen.android.identity.challenge.internal

import kotlin.jvm.functions.Function0

class ChallengeSdkBuilderExternalSyntheticLambda0 : Function0<Any?> {

    override fun invoke(): Any? {
        // dispatch does not read its three integer arguments, so only the array holding this
        // instance affects the result.
        val o1: Any? = dispatch(arrayOf<Any?>(this),
                -2047109874,
                2047109874,
                System.identityHashCode(this))
        val o = o1
        return o1
    }

    companion object {

        private var isActive = 1


        private var flowState = 0

        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i2: Int, i3: Int): Any? {
            return callTarget(os)
        }

        @JvmStatic
        private fun callTarget(os: Array<Any?>): Any? {
            val lambda: ChallengeSdkBuilderExternalSyntheticLambda0 = os[0] as ChallengeSdkBuilderExternalSyntheticLambda0
            val i = 2 % 2
            val i1 = isActive
            // (a and b) + (a or b) equals a + b. With isActive at 1 the sum is 34, so flowState
            // becomes 34 and the throwing branch is skipped.
            val i2 = (i1 and 0x21) + (i1 or 0x21)
            flowState = i2 % 128
            val i3 = i2 % 2
            val os1 = arrayOfNulls<Any>(0)
            if (i3 != 0) {
                java.lang.Boolean.valueOf(ChallengeSdkBuilder.dispatchCall(os1,
                        866553243,
                        -866553241,
                        System.currentTimeMillis().toInt()) as Boolean)
                throw NullPointerException()
            }
            // If dispatchCall returns anything other than a Boolean, this cast throws
            // ClassCastException.
            return ChallengeSdkBuilder.dispatchCall(os1,
                    866553243,
                    -866553241,
                    System.currentTimeMillis().toInt()) as Boolean
        }
    }
}
