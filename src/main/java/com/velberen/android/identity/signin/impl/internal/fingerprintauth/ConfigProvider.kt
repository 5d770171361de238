/*
 * Wraps a BiometricEnrollmentManager as a no-argument function so callers expecting () ->
 * NoRegisteredBiometricConfig can receive it.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.impl.ui.internal.NoRegisteredBiometricConfig

/**
 * Provides the [NoRegisteredBiometricConfig] for the given manager
 */
@Suppress("FunctionName")
class ConfigProvider(private val manager: BiometricEnrollmentManager) :
    () -> NoRegisteredBiometricConfig {
    /**
     * Nothing is cached, so each call asks the manager again.
     */
    override fun invoke(): NoRegisteredBiometricConfig =
        BiometricEnrollmentManager.config(manager)
}
