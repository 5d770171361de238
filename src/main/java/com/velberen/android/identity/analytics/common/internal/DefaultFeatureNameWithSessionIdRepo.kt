package com.velberen.android.identity.analytics.common.internal

import kotlinx.coroutines.CompletableDeferred
import kotlin.properties.Delegates

private class DefaultFeatureNameWithSessionIdRepo : FeatureNameWithSessionIdRepo {
    private lateinit var currentFeature: FeatureNameWithSessionId

    // Completed once both the feature name and the session id have been set.
    private val sessionReady = CompletableDeferred<Unit>()

    private var latestFeatureName: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        val featureName = newValue!!
        if (sessionReady.isCompleted) {
            currentFeature = currentFeature.copy(featureName = featureName)
        } else {
            latestSessionId?.let { sessionId ->
                currentFeature = FeatureNameWithSessionId(featureName, sessionId)
                sessionReady.complete(Unit)
            }
        }
    }

    private var latestSessionId: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        val sessionId = newValue!!
        if (sessionReady.isCompleted) {
            currentFeature = currentFeature.copy(sessionId = sessionId)
        } else {
            latestFeatureName?.let { featureName ->
                currentFeature = FeatureNameWithSessionId(featureName, sessionId)
                sessionReady.complete(Unit)
            }
        }
    }

    override val featureNameProvider: suspend () -> FeatureNameWithSessionId =
        { sessionReady.await(); currentFeature }

    override fun setFeatureName(featureName: String) {
        latestFeatureName = featureName
    }

    override fun setSessionId(sessionId: String) {
        latestSessionId = sessionId
    }
}
