/*
 * Builds a suspend interceptor that tags each IdentityAnalytic with metadata for one feature name:
 * the name becomes InteractionAnalyticMetadata, metadataMap folds it into the analytic's metadata,
 * and the result of withMetadata is returned.
 */
package com.velberen.android.identity.signin.internal.analytics

import com.velberen.android.identity.analytics.common.internal.InteractionAnalyticMetadata
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.withMetadata
import com.velberen.android.identity.analytics.internal.metadataMap

// Attaches the interaction metadata of the given feature to every analytic passing through.
public fun signInAnalyticInterceptor(featureName: String): suspend (IdentityAnalytic) -> IdentityAnalytic =
    { analytic ->
        analytic.withMetadata(analytic.metadataMap(interactionMetadata(featureName)))
    }

/**
 * Wraps the feature name as given; the interceptor calls this for every analytic, so each one gets
 * a freshly constructed metadata object.
 */
public fun interactionMetadata(featureName: String): InteractionAnalyticMetadata =
    InteractionAnalyticMetadata(featureName)
