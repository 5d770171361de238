/*
 * Builds an RSA JWK from a wrapped key pair, in the same way as the EC path but with RSA-specific
 * analytics and events. createRsaJwk closes over both handlers and returns a function of the key
 * pair alone. generateRsaJwk extracts the public key, wraps it in RsaJwk, reports success or
 * failure, and returns a Result.
 */
package com.velberen.android.identity.crypto.implementation.jwk

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.dpop.analytics.DpopAnalyticConstants
import com.velberen.android.identity.dpop.analytics.DpopEvents
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import java.security.interfaces.RSAPublicKey

/**
 * Returns a function that builds an RSA JWK from a key pair, reporting success or failure
 * to both the analytics handler and the timed key pair event handler.
 */
fun createRsaJwk(
    analyticsHandler: IdentityAnalyticsHandler,
    timedEventHandling: KeyPairTimedEventHandling
): (keyPairWrapper: KeyPairWrapper) -> Result<RsaJwk> = { keyPairWrapper: KeyPairWrapper ->
    generateRsaJwk(analyticsHandler, timedEventHandling, keyPairWrapper)
}

private fun generateRsaJwk(
    analyticsHandler: IdentityAnalyticsHandler,
    timedEventHandling: KeyPairTimedEventHandling,
    keyPairWrapper: KeyPairWrapper
): Result<RsaJwk> {
    return try {
        // Two casts can fail here: the wrapper must be an RSAKeyPair, and the extracted key must
        // be an RSAPublicKey. Either ClassCastException lands in the catch.
        val jwk = RsaJwk(
            (keyPairWrapper as KeyPairWrapper.RSAKeyPair).extractPublicKey() as RSAPublicKey
        )
        // If tracking or event handling here throws, the catch reports a failure and returns it in
        // place of the JWK already built.
        analyticsHandler.track(DpopAnalyticConstants.Dpop.HeaderGenerate.rsaSuccess)
        timedEventHandling.eventHandler().handle(DpopEvents.HeaderGenerationWithRsa.event)
        Result.success(jwk)
    } catch (exception: Exception) {
        analyticsHandler.track(DpopAnalyticConstants.Dpop.HeaderGenerate.rsaFailure(exception))
        timedEventHandling.eventHandler().handle(DpopEvents.HeaderGenerationWithRsa.wrapException(exception))
        Result.failure(exception)
    }
}
