/*
 * Builds a suspending interceptor that tags identity analytics with feature and session metadata.
 * The returned lambda calls the supplied provider, wraps the result through analyticMetadata,
 * passes it to metadataMap on the analytic, and returns what withMetadata yields.
 */
package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.common.internal.FeatureNameWithSessionId
import com.velberen.android.identity.analytics.common.internal.InteractionAnalyticMetadata
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import com.velberen.android.identity.analytics.internal.metadataMap
import com.velberen.android.identity.analytics.internal.withMetadata

// Adds the current feature name and session id as metadata to each analytic passing through.
fun ChallengeSessionAnalyticMetadataInterceptor(
    getFeatureNameWithSessionId: suspend () -> FeatureNameWithSessionId
): suspend (IdentityAnalytic) -> IdentityAnalytic {

    // The provider runs on each invocation, not once at creation, so a later session id reaches
    // later analytics.
    return { analytic ->
        val featureNameWithSessionId = getFeatureNameWithSessionId()

        val attributes = analytic.metadataMap(
            analyticMetadata(
                featureNameWithSessionId.featureName,
                featureNameWithSessionId.featureSessionId
            )
        )
        analytic.withMetadata(attributes)
    }
}


/**
 * Keeps the argument order featureName then sessionId when building InteractionAnalyticMetadata.
 */
fun analyticMetadata(
    featureName: String,
    sessionId: String
): IdentityAnalyticMetadata {
    return InteractionAnalyticMetadata(featureName, sessionId)
}
