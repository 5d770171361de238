/*
 * Predicate on one FeatureFlag, returning the Boolean from
 * FeatureFlagCacheRepoImpl.shouldKeepFlag.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

class FeatureFlagCacheRepoImplExternalSyntheticLambda4 : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val keep: Boolean = FeatureFlagCacheRepoImpl.shouldKeepFlag(obj as FeatureFlag)
        return keep
    }
}
