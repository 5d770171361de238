/*
 * Feature keys are normalized by turning periods into underscores and lowercasing, applied to an
 * OptimizelyWrapper by wrapping it, and to custom and plain features by renaming them.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper

import java.util.Locale

internal fun OptimizelyWrapper.normalizeKeys(): OptimizelyWrapper {
    return ReplacePeriodWithUnderscoreAndLowercaseOptimizely(this)
}

internal fun customFeatureStep(feature: CustomFeature<*>): CustomFeature<*> {
    return feature.wrapCustomFeature()
}

internal fun featureStep(feature: Feature): Feature {
    return feature.normalizeFeature()
}

private fun <T> CustomFeature<T>.wrapCustomFeature(): CustomFeature<T> {
    return CustomFeature.withName(this, name.featureKey()) as CustomFeature<T>
}

private fun Feature.normalizeFeature(): Feature {
    // Only the name changes; copy keeps every other property of the feature.
    return copy(name = name.featureKey())
}

// Periods become underscores, then the key is lowercased.
private fun String.featureKey(): String {
    // Locale.ROOT keeps lowercasing the same whatever the device locale, so "Beta.Login" becomes
    // "beta_login".
    return replace('.', '_').lowercase(Locale.ROOT)
}
