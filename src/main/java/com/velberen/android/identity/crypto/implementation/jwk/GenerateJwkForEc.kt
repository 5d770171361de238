/*
 * Builds an elliptic-curve JWK from a wrapped key pair and reports the outcome. createEcJwk
 * captures the analytics handler and the timed event handler in a closure, so callers pass only
 * the key pair. generateEcJwk then makes the JWK from the public key. On success, or on any
 * Exception, it sends one analytics event and one timed event, then returns a Result.
 */
package com.velberen.android.identity.crypto.implementation.jwk

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.dpop.analytics.DpopAnalyticConstants
import com.velberen.android.identity.dpop.analytics.DpopEvents
import com.velberen.android.identity.events.KeyPairTimedEventHandling

/**
 * Returns a function that builds an EC JWK from a key pair, reporting success or failure
 * to both the analytics handler and the timed key pair event handler.
 */
fun createEcJwk(
    analyticsHandler: IdentityAnalyticsHandler,
    timedEventHandling: KeyPairTimedEventHandling
): (keyPairWrapper: KeyPairWrapper) -> Result<EllipticCurveJwk> = { keyPairWrapper: KeyPairWrapper ->
    generateEcJwk(analyticsHandler, timedEventHandling, keyPairWrapper)
}

private fun generateEcJwk(
    analyticsHandler: IdentityAnalyticsHandler,
    timedEventHandling: KeyPairTimedEventHandling,
    keyPairWrapper: KeyPairWrapper
): Result<EllipticCurveJwk> {
    return try {
        // The cast throws ClassCastException for a non-EC wrapper, and the catch turns that into a
        // failed Result instead of letting it escape.
        val jwk = EllipticCurveJwk((keyPairWrapper as KeyPairWrapper.ECKeyPair).publicKey)
        analyticsHandler.track(DpopAnalyticConstants.Dpop.HeaderGenerate.ecSuccess)
        timedEventHandling.eventHandler().handle(DpopEvents.HeaderGenerationWithEc.event)
        Result.success(jwk)
    } catch (exception: Exception) {
        analyticsHandler.track(DpopAnalyticConstants.Dpop.HeaderGenerate.ecFailure(exception))
        timedEventHandling.eventHandler().handle(DpopEvents.HeaderGenerationWithEc.wrapException(exception))
        Result.failure(exception)
    }
}
