/*
 * Passes each biometric prompt result on to the wrapped collector only when the static predicate
 * on BiometricEnrollmentUiImpl returns false, so the predicate decides which results are dropped.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.BiometricPromptResult

import kotlinx.coroutines.flow.FlowCollector

internal class BiometricPromptFilterCollector<T>(
    private val collector: FlowCollector<BiometricPromptResult>,
    private val intentionHandler: BiometricEnrollmentUiImpl
) : FlowCollector<BiometricPromptResult> {
    /**
     * The predicate's result is cast to Boolean, so a non-Boolean return throws here and the value
     * is not emitted.
     */
    override suspend fun emit(value: BiometricPromptResult) {
        // filterNot: only results the predicate rejects are passed downstream
        if (!(BiometricEnrollmentUiImpl.isPromptResultFiltered(
                arrayOf<Any?>(value),
                -537213385,
                537213387,
                System.currentTimeMillis().toInt()
            ) as Boolean)
        ) {
            collector.emit(value)
        }
    }
}
