/*
 * Maps the contactless remove-success flag onto ContactlessFeatures.enabledFeature and wraps a
 * registry lookup of that flag in a suspend check.
 */
package com.velberen.android.identity.contactless

import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

@JvmName(name = "getContactlessRemoveSuccessFeature")
fun com.velberen.android.identity.featureregistry.Feature.Companion.getContactlessRemoveSuccessFeature(): com.velberen.android.identity.featureregistry.Feature =
    ContactlessFeatures.enabledFeature

/**
 * Returns a suspend lambda rather than a Boolean, so the registry is queried on each call, not
 * once when this is built.
 */
fun IsContactlessRemoveSuccessFeatureEnabled(featureRegistry: IdentityFeatureRegistry): suspend () -> Boolean = {
    featureRegistry.isFeatureEnabled(Feature.getContactlessRemoveSuccessFeature())
}
