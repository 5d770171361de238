/*
 * Answers each feature query from the value carried on the feature itself, keeping no state of its
 * own.
 */
package com.velberen.android.identity.featureregistry

class AlwaysDefaultIdentityFeatureRegistry : IdentityFeatureRegistry {

    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        return feature.defaultValue
    }

    /**
     * Returns the feature's built-in value; its deserializer is never invoked here.
     */
    override suspend fun <T> get(feature: CustomFeature<T>): T {
        return feature.value
    }

    override fun reset() {
        // nothing to do
    }
}
