/*
 * Builds the concrete credential capture graph and registers it as the shared instance. It creates
 * one main-dispatcher scope, wraps the raw encryptor and analytics handler, and gives the wrapped
 * analytics and the shared scope to a single CredentialCaptureImpl that backs both exposed roles.
 */
package com.velberen.android.identity.credentialcapture.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.credentialcapture.internal.analytics.CredentialCaptureAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import kotlinx.coroutines.CoroutineScope

/** Acts as our Dependency Injection (DI) container for credential capture. */
internal class CredentialCaptureGraphImpl(
    encryptor: Encryptor,
    override val biometricSdk: BiometricSdk,
    analytics: IdentityAnalyticsHandler,
    override val dispatchers: IdentityDispatchers,
    override val logger: IdentityLogger,
    override val forgotsClientConfig: ForgotsClientConfig,
) : CredentialCaptureGraph {

    /**
     * Runs before the property initializers below, since Kotlin runs init blocks and initializers
     * in declaration order.
     */
    init {
        CredentialCaptureGraph.instance = this
    }

    override val scope = CoroutineScope(dispatchers.main)
    override val loginEncryptor = LoginEncryptor(encryptor)
    /**
     * Here analytics is the constructor parameter, which shadows the property, and the property
     * holds the wrapper built from it.
     */
    override val analytics = CredentialCaptureAnalyticsHandler(
        scope = scope,
        analyticsHandler = analytics,
    )

    /**
     * this.analytics passes the wrapper, not the raw constructor parameter.
     */
    private val credentialCaptureImpl = CredentialCaptureImpl(
        biometricSdk = biometricSdk,
        analyticsHandler = this.analytics,
        scope = scope,
        dispatchers = dispatchers,
        logger = logger,
        forgotsClientConfig = forgotsClientConfig,
    )
    /**
     * Both properties refer to the same object, so capture requests and the result listener share
     * its state.
     */
    override val credentialCapture = credentialCaptureImpl
    override val resultListener = credentialCaptureImpl
}
