/*
 * Holds one key and, given a flag map, returns FeatureFlagCacheRepoImpl.lookupByKey for that key.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

class FeatureFlagCacheRepoImplExternalSyntheticLambda0(private val key: String) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return FeatureFlagCacheRepoImpl.lookupByKey(key, obj as Map<String, FeatureFlag>)
    }
}
