package com.velberen.android.identity.signin.biometric

/** The texts the biometric prompt shows. */
data class BiometricPromptConfig(
    val title: String,
    val cancelTitle: String,
    val subtitle: String? = null,
    val description: String? = null,
    val deviceCredentialTitle: String? = null
)
