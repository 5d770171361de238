/*
 * Implements StoreFeatureSource statelessly by passing the feature name and source straight to
 * IdentitySdkBuilder.storeFeatureSource.
 */
package com.velberen.android.identity

import com.velberen.android.identity.featureregistry.internal.optimizely.StoreFeatureSource

class StoreFeatureSourceLambda : StoreFeatureSource {
    /**
     * The override's return type is inferred from that builder call.
     */
    override fun storeFeatureSource(
        featureName: String,
        source: StoreFeatureSource.Source
    ) = IdentitySdkBuilder.storeFeatureSource(featureName, source)
}
