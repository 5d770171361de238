/*
 * Keeps a transform and, given a flag map, passes both to
 * FeatureFlagCacheRepoImpl.mapFlagsToResult, returning the FeatureResult it builds.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

class FeatureFlagCacheRepoImplExternalSyntheticLambda1(private val transform: Function1<Any?, Any?>) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val result: FeatureResult<*> = FeatureFlagCacheRepoImpl.mapFlagsToResult(transform, obj as Map<String, FeatureFlag>)
        return result
    }
}
