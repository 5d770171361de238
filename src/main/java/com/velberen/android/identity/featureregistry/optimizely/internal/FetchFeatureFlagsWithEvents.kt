/*
 * Delegates each feature-flag fetch to a wrapped FetchFeatureFlags, then reports one event through
 * the handler: a status event on success, or an error event carrying the exception on failure,
 * both tagged with the converted auth status. The delegate's result is returned unchanged.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.EventsConstants
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureRegistry.events.getFeatureRegistry
import com.velberen.android.identity.featureRegistry.events.Optimizely

internal class FetchFeatureFlagsWithEvents(
    private val flags: FetchFeatureFlags,
    private val handler: KeyPairEventHandler,
    private val status: AuthStatus,
) : FetchFeatureFlags {

    override suspend fun makeApiCall(): Result<Map<String, FeatureFlag>> {
        val result: Result<Map<String, FeatureFlag>> = flags.makeApiCall()
        val exception: Throwable? = result.exceptionOrNull()
        // Only a failed Result counts as an error; an exception thrown by the delegate propagates
        // and sends no event.
        val event: Event = if (exception == null) {
            EventsConstants.getFeatureRegistry().Optimizely.createStatusEvent(
                status = status.toOptimizelyAuthStatus(),
            )
        } else {
            EventsConstants.getFeatureRegistry().Optimizely.createErrorEvent(
                status = status.toOptimizelyAuthStatus(),
                throwable = exception,
            )
        }
        handler.handle(event = event)
        return result
    }
}
