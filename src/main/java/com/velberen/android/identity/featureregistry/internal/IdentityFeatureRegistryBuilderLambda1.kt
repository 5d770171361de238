/*
 * Implements StoreFeatureSource by passing each reported feature and its source straight to
 * IdentityFeatureRegistryBuilder.storeFeature, holding no state of its own.
 */
package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.featureregistry.internal.optimizely.StoreFeatureSource

class IdentityFeatureRegistryBuilderLambda1 : StoreFeatureSource {
    override fun reportSource(feature: String, source: StoreFeatureSource.Source) =
        IdentityFeatureRegistryBuilder.storeFeature(feature, source)
}
