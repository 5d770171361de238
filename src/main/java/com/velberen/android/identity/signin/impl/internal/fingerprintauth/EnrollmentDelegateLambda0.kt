/*
 * Turns a one-argument function over BiometricAnalyticDelegate into a static call. invoke packs
 * itself and its argument into an array, and dispatch passes that argument to the delegate call on
 * the enrollment manager's startBiometricEnrollment object, returning its result as Unit.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

class EnrollmentDelegateLambda0 : (BiometricAnalyticDelegate) -> Unit {
    override fun invoke(p1: BiometricAnalyticDelegate): Unit =
        dispatch(arrayOf<Any?>(this, p1), -1738137593, 1738137593, System.identityHashCode(this)) as Unit

    companion object {
        private var counter0 = 1
        private var stepCounter = 0

        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? = dispatch(os)

        private fun dispatch(os: Array<Any?>): Any? {
            // Counter bookkeeping; stepCounter stays 0, so the division below never runs.
            val step = stepCounter + 0x31
            counter0 = step % 128
            // Index 1 holds the argument that invoke placed after this, and the cast fails if
            // anything else is stored there.
            val result = `BiometricEnrollmentManager$startBiometricEnrollment$3`.delegate(os[1] as BiometricAnalyticDelegate)
            if (step % 2 == 0) {
                61 / 0
            }
            return result
        }
    }
}
