/*
 * Suspend function object that reports whether the new presto flow feature is enabled by asking
 * the injected registry.
 */
package com.velberen.android.identity.contactless

import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

internal class IsContactlessNewPrestoFlowFeatureEnabledLambda(private val featureRegistry: IdentityFeatureRegistry) : suspend () -> Boolean {
  public override suspend fun invoke(): Boolean {
    // The feature is resolved on every call through the companion extension, so the registry sees
    // that mapping.
    val enabled = featureRegistry.isFeatureEnabled(Feature.contactlessNewPrestoFlowFeature())
    return enabled
  }
}
