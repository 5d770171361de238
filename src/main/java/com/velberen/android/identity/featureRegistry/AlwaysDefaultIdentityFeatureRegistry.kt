package com.velberen.android.identity.featureregistry

class AlwaysDefaultIdentityFeatureRegistry : IdentityFeatureRegistry {

    override suspend fun isEnabled(feature: Feature): Boolean {
        return feature.isEnabled()
    }

    override suspend fun <T> fetch(feature: CustomFeature<T>): T {
        return feature.value
    }

    override fun reset() {
        // nothing to do
    }
}
