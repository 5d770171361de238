/*
 * Answers both capability queries by forwarding to an androidx BiometricManager obtained once from
 * the context. It passes BIOMETRIC_STRONG or BIOMETRIC_WEAK and returns the status code unchanged.
 */
package com.velberen.android.identity.signin.biometric.internal

import android.content.Context

import androidx.biometric.BiometricManager

/**
 * Real implementation that delegates to the Android [BiometricManager].
 */
internal class BiometricManagerWrapperImpl(context: Context) : BiometricManagerWrapper {
    private val manager = BiometricManager.from(context)

    override fun canAuthenticateStrong(): Int =
        manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

    override fun canAuthenticateAny(): Int =
        manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
}
