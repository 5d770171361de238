package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.EventsConstants
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureRegistry.events.featureRegistry
import com.velberen.android.identity.featureRegistry.events.optimizely

internal class FetchFeatureFlagsWithEvents(
    private val flags: FetchFeatureFlags,
    private val handler: KeyPairEventHandler,
    private val status: AuthStatus,
) : FetchFeatureFlags {

    override suspend fun makeApiCall(): Result<Map<String, FeatureFlag>> {
        val result: Result<Map<String, FeatureFlag>> = flags.makeApiCall()
        val exception: Throwable? = result.exceptionOrNull()
        val event: Event = if (exception == null) {
            EventsConstants.featureRegistry.optimizely.createStatusEvent(
                status = status.toOptimizelyAuthStatus(),
            )
        } else {
            EventsConstants.featureRegistry.optimizely.createErrorEvent(
                status = status.toOptimizelyAuthStatus(),
                error = exception,
            )
        }
        handler.handle(event = event)
        return result
    }
}
