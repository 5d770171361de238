/*
 * Same shape as the other enrollment lambda, but dispatch passes the BiometricAnalyticDelegate
 * argument to notifyAnalyticDelegate instead. invoke builds the array, the public dispatch drops
 * its integer arguments, and the private dispatch reads index 1.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

class EnrollmentDelegateLambda1 : (BiometricAnalyticDelegate) -> Unit {
    override fun invoke(p1: BiometricAnalyticDelegate): Unit =
        dispatch(arrayOf<Any?>(this, p1), 595161585, -595161585, System.identityHashCode(this)) as Unit

    companion object {
        private var dispatchIndex = 0
        private var indexAlt = 1

        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? = dispatch(os)

        private fun dispatch(os: Array<Any?>): Any? {
            // Counter bookkeeping around the call; it has no effect on the result.
            val step = indexAlt + 0x37
            dispatchIndex = step % 128
            val result = `BiometricEnrollmentManager$startBiometricEnrollment$3`.notifyAnalyticDelegate(os[1] as BiometricAnalyticDelegate)
            // Worked example: with indexAlt starting at 1, step is 56, so dispatchIndex becomes 56
            // and indexAlt becomes (56 + 83) % 128 = 11, which makes the next call's step 66.
            indexAlt = (dispatchIndex + 0x53) % 128
            return result
        }
    }
}
