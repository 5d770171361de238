/*
 * Captures one feature name and, when invoked, returns
 * IdentityFeatureRegistryBuilder.describeFeature for it.
 */
package com.velberen.android.identity.featureregistry.internal

class IdentityFeatureRegistryBuilderLambda2(private val featureName: String) : () -> String {
    override operator fun invoke() = IdentityFeatureRegistryBuilder.describeFeature(featureName)
}
