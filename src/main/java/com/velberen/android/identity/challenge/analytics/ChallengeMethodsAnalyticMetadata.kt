/*
 * Adds a label built from the current challenge methods to analytics events. On each call, the
 * interceptor reads the latest value of the state flow. If the list is non-empty, it rebuilds the
 * analytic with metadata from buildMetadata; otherwise it returns the analytic unchanged.
 */
package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.common.internal.UiFeaturesAnalyticMetadata
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import com.velberen.android.identity.analytics.internal.buildAnalytic
import com.velberen.android.identity.analytics.internal.metadataMap
import com.velberen.android.identity.challenge.ChallengeMethod
import kotlinx.coroutines.flow.StateFlow

/**
 * Adds the current challenge methods to the analytic's metadata when there are any.
 */
internal fun createMetadataInterceptor(
    challengeMethodsStates: () -> StateFlow<List<ChallengeMethod?>?>
): suspend (IdentityAnalytic) -> IdentityAnalytic = { analytic ->
    val methods = challengeMethodsStates().value
    if (methods?.isNotEmpty() == true) {
        // The provider is called every time, so the metadata reflects the flow's value at the
        // moment this analytic passes through, not when the interceptor was created.
        analytic.buildAnalytic(
            metadata = analytic.metadataMap(buildMetadata(methods)),
        )
    } else {
        // A null list and an empty list both end up here and leave the analytic as it was.
        analytic
    }
}

/**
 * The list is handed to analyticNames as given, null entries included, and methodsLabel turns that
 * result into the label; no filtering happens here.
 */
public fun buildMetadata(challengeMethods: List<ChallengeMethod?>): IdentityAnalyticMetadata =
    UiFeaturesAnalyticMetadata(methodsLabel = challengeMethods.analyticNames().methodsLabel())
