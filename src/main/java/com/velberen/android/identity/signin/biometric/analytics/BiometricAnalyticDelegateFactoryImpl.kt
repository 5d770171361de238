/*
 * Picks the analytics delegate for a biometric flow: createDelegate packs its arguments into an
 * array, dispatch passes that array on, and buildDelegate unpacks it by position. The boolean
 * chooses between an enrollment delegate, which receives the handler and both strings, and an SDK
 * delegate, which receives only the handler.
 */
package com.velberen.android.identity.signin.biometric.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricAnalyticDelegateFactory

class BiometricAnalyticDelegateFactoryImpl : BiometricAnalyticDelegateFactory {
    override fun createDelegate(
        handler: IdentityAnalyticsHandler,
        stringA: String,
        stringB: String,
        booleanValue: Boolean
    ): BiometricAnalyticDelegate {
        // Array order must match the indexes read in buildDelegate: factory, handler, stringA,
        // stringB, boolean. Swapping two of them fails with a ClassCastException there.
        return dispatch(
            arrayOf<Any?>(
                this,
                handler,
                stringA,
                stringB,
                booleanValue
            ),
            -406322677,
            406322677,
            System.identityHashCode(this)
        ) as BiometricAnalyticDelegate
    }

    companion object {
        private var firstState = 0
        private var secondState = 1

        private fun buildDelegate(os: Array<Any?>): Any {
            val impl = os[0] as BiometricAnalyticDelegateFactoryImpl
            val handler = os[1] as IdentityAnalyticsHandler
            val s = os[2] as String
            val s1 = os[3] as String
            val booleanValue = os[4] as Boolean
            val i = 2 % 2
            System.identityHashCode(impl)
            System.identityHashCode(impl)
            val i1 = firstState
            val i2 = i1 and 0x6d
            // This expression equals firstState + 0x6d, because the xor part plus twice the shared
            // bits is addition; firstState 0 gives 109.
            val i3 = ((i1 or 0x6d) and i2.inv()) + (i2 shl 1)
            secondState = i3 % 128
            val i4 = i3 % 2
            if (booleanValue) {
                val delegate = ClientBiometricEnrollmentAnalyticDelegate(handler, s, s1)
                val i5 = firstState
                // (x and 0x17) + (x or 0x17) equals x + 23, so firstState 0 gives 23.
                val i6 = (i5 and 0x17) + (i5 or 0x17)
                secondState = i6 % 128
                if (i6 % 2 == 0) {
                    val i7 = 26 / 0
                }
                return delegate
            }
            // False path: the two strings are not passed on.
            val delegate = SdkBiometricAnalyticDelegate(handler)
            // -2 - (x + 32).inv() equals x + 31, so secondState 1 gives firstState 32.
            val i5 = -2 - (secondState + 32).inv()
            firstState = i5 % 128
            val i6 = i5 % 2
            return delegate
        }

        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any {
            return buildDelegate(os)
        }
    }
}
