/*
 * Decorates another feature registry so each lookup also records the resulting status in a
 * FeatureStatusRepo. Lookups ask the wrapped registry first, write statuses to the repo, then
 * return the wrapped value unchanged.
 */
package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

/**
 * Wraps a registry with a [FeatureStatusRepo]
 */
@Deprecated("")
internal class SyncFeatureStatusRepoFeatureRegistry(
        private val registry: IdentityFeatureRegistry,
        private val repo: FeatureStatusRepo
) : IdentityFeatureRegistry {

    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        val isEnabled = registry.isFeatureEnabled(feature)
        repo.updateStatus(
                FeatureStatus(featureName = feature.name, isEnabled = isEnabled)
        )

        return isEnabled
    }

    override suspend fun <T> get(feature: CustomFeature<T>): T {
        val featureData = registry.get(feature)

        // A custom feature may yield zero or several statuses from its data, and each is written
        // to the repo in order.
        feature.featureStatuses(featureData).forEach { status ->
            repo.updateStatus(status)
        }

        return featureData
    }

    /**
     * Only the wrapped registry is reset, so statuses already written to the repo stay as they
     * are.
     */
    override fun reset() {
        registry.reset()
    }
}
