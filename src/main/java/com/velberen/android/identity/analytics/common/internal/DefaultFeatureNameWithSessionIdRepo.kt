/*
 * Holds the latest feature name and session id and hands them out as one pair through a suspending
 * provider. Each store call sets an observable property whose observer updates the pair. The pair
 * is first built once both values exist, which completes the deferred and wakes any waiting
 * callers. Provider calls made before both values are stored suspend until then.
 */
package com.velberen.android.identity.analytics.common.internal

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.properties.Delegates

internal class DefaultFeatureNameWithSessionIdRepo : FeatureNameWithSessionIdRepo {
    /**
     * Read only after sessionReady completes, so the provider never sees it uninitialized.
     */
    private lateinit var currentFeature: FeatureNameWithSessionId

    // Completed once both the feature name and the session id have been set.
    private val sessionReady = CompletableDeferred<Unit>()

    private var latestFeatureName: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        val featureName = newValue!!
        // Once ready, only the name changes: storing "b" over ("a", "s1") gives ("b", "s1").
        if (sessionReady.isCompleted) {
            currentFeature = currentFeature.copy(featureName = featureName)
        } else {
            // If no session id is stored yet, the name waits in the property until the session-id
            // observer builds the pair.
            latestSessionId?.let { sessionId ->
                currentFeature = FeatureNameWithSessionId(featureName, sessionId)
                sessionReady.complete(Unit)
            }
        }
    }

    private var latestSessionId: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        val sessionId = newValue!!
        if (sessionReady.isCompleted) {
            currentFeature = currentFeature.copy(featureSessionId = sessionId)
        } else {
            latestFeatureName?.let { featureName ->
                currentFeature = FeatureNameWithSessionId(featureName, sessionId)
                sessionReady.complete(Unit)
            }
        }
    }

    /**
     * Reads the pair only after the wait, so it sees every store made before the call.
     */
    val featureNameProvider: suspend () -> FeatureNameWithSessionId =
        { sessionReady.await(); currentFeature }

    /**
     * A zero-argument suspend lambda runs as a function of a continuation, so this cast exposes
     * the provider in that form.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchFunction(): Function1<Continuation<in FeatureNameWithSessionId?>, Any?> =
        featureNameProvider as Function1<Continuation<in FeatureNameWithSessionId?>, Any?>

    override fun storeFeatureName(featureName: String) {
        latestFeatureName = featureName
    }

    override fun storeSessionId(sessionId: String) {
        latestSessionId = sessionId
    }
}
