/*
 * Defines the container that holds the credential capture dependencies and exposes one shared
 * graph through its companion. Builder collects six inputs, and build() creates a
 * CredentialCaptureGraphImpl, which stores itself in instance when it is constructed. Because
 * instance is lateinit, reading it before any build() call throws
 * UninitializedPropertyAccessException.
 */
package com.velberen.android.identity.credentialcapture.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.credentialcapture.api.CredentialCapture
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import kotlinx.coroutines.CoroutineScope

/** Acts as our Dependency Injection (DI) container for credential capture. */
internal sealed interface CredentialCaptureGraph {

    val loginEncryptor: LoginEncryptor
    val biometricSdk: BiometricSdk
    val credentialCapture: CredentialCapture
    val resultListener: CredentialCaptureResultListener
    val dispatchers: IdentityDispatchers
    val logger: IdentityLogger
    val scope: CoroutineScope
    val analytics: IdentityAnalyticsHandler
    val forgotsClientConfig: ForgotsClientConfig

    /**
     * Each build() call makes a new graph with its own scope and capture object, and that graph
     * replaces whatever instance held before.
     */
    class Builder(
        private val encryptor: Encryptor,
        private val biometricSdk: BiometricSdk,
        private val analytics: IdentityAnalyticsHandler,
        private val dispatchers: IdentityDispatchers,
        private val logger: IdentityLogger,
        private val forgotsClientConfig: ForgotsClientConfig,
    ) {
        fun build(): CredentialCaptureGraph = CredentialCaptureGraphImpl(
            encryptor = encryptor,
            biometricSdk = biometricSdk,
            analytics = analytics,
            dispatchers = dispatchers,
            logger = logger,
            forgotsClientConfig = forgotsClientConfig,
        )
    }

    companion object {
        /**
         * Only code in this module can assign it, and the implementation's init block does so, so
         * it stays unset until a graph is built.
         */
        lateinit var instance: CredentialCaptureGraph
            internal set
    }
}
