/*
 * Supplies a BiometricHardware for a captured BiometricSdkImpl each time it is invoked, although
 * invoke is declared to return Any?.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.signin.biometric.BiometricHardware

class BiometricSdkImplExternalSyntheticLambda1(private val sdk: BiometricSdkImpl): () -> Any? {
    override fun invoke(): Any? {
        return getHardware()
    }

    // The hardware is obtained through BiometricSdkImpl's argument-array dispatcher.
    private fun getHardware(): BiometricHardware {
        // The as cast throws if dispatch returns null or any other type, and toInt keeps only the
        // low 32 bits of the clock reading.
        return BiometricSdkImpl.dispatch(arrayOf<Any?>(sdk), -1492190862, 1492190862,
            System.currentTimeMillis().toInt()) as BiometricHardware
    }
}
