package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.metadataMap
import com.velberen.android.identity.analytics.internal.withMetadata

/**
 * This creates an analytics interceptor which will decorate analytic events with a
 * [FeatureStatusAnalyticMetadata] containing any tracked [FeatureStatus].
 */
internal fun createInterceptor(repo: FeatureStatusRepo): suspend (IdentityAnalytic) -> IdentityAnalytic {
    return interceptor@{ event ->
        val statuses: List<FeatureStatus> = repo.statuses
        if (statuses.isEmpty()) {
            return@interceptor event
        }
        // Merge the feature status metadata into the event's metadata, then build the decorated event.
        val decorated = event.withMetadata(
            event.metadataMap(
                FeatureStatusAnalyticMetadata(
                    statuses
                )
            )
        )
        decorated
    }
}
