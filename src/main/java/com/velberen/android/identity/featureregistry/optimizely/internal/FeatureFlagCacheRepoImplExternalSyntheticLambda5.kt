/*
 * Two-argument reducer bound to a repository: the first argument must be a State and the second an
 * Intention, and it returns FeatureFlagCacheRepoImpl.reduceState's result.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

internal class FeatureFlagCacheRepoImplExternalSyntheticLambda5(private val repo: FeatureFlagCacheRepoImpl) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return FeatureFlagCacheRepoImpl.reduceState(
            repo,
            obj as FeatureFlagCacheRepoImpl.State,
            obj2 as FeatureFlagCacheRepoImpl.Intention
        )
    }
}
