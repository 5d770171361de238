package com.velberen.android.identity.credentialcapture.api

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig

/** Configures and builds a [CredentialCapture] */
interface CredentialCaptureBuilder {

    /** Analytics client used to record Identity SDK analytics */
    fun analytics(analytics: IdentityAnalyticsHandler): CredentialCaptureBuilder

    /** Dispatchers used internally to handle the credential capture */
    fun dispatchers(dispatchers: IdentityDispatchers): CredentialCaptureBuilder

    /** Used to encrypt credentials **/
    fun encryptor(encryptor: Encryptor): CredentialCaptureBuilder

    /** Logger used by the SDK */
    fun logger(logger: IdentityLogger): CredentialCaptureBuilder

    /** Used to authenticate biometrics **/
    fun biometricSdk(biometricSdk: BiometricSdk): CredentialCaptureBuilder

    /** Used to pass in a ForgotsClientConfig **/
    fun forgotsClientConfig(forgotsClient: ForgotsClientConfig): CredentialCaptureBuilder

    /** Build the CredentialCapture using the build variables */
    fun build(): CredentialCapture
}
