/*
 * Forwards a FeatureResult.Failure to FeatureFlagCacheRepoImpl.handleFailure; any other argument
 * type throws ClassCastException at the cast.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

class FeatureFlagCacheRepoImplExternalSyntheticLambda2 : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val result: FeatureResult<*> = FeatureFlagCacheRepoImpl.handleFailure(obj as FeatureResult.Failure)
        return result
    }
}
