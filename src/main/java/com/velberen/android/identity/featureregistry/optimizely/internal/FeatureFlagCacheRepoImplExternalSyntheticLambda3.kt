/*
 * Binds a repository and a CustomFeature, then for a received FeatureFlag returns
 * FeatureFlagCacheRepoImpl.resolveCustomFeature called with all three.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureregistry.CustomFeature

internal class FeatureFlagCacheRepoImplExternalSyntheticLambda3(
    private val repo: FeatureFlagCacheRepoImpl,
    private val feature: CustomFeature<*>
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return FeatureFlagCacheRepoImpl.resolveCustomFeature(repo, feature, obj as FeatureFlag)
    }
}
