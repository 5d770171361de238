/*
 * Maps the new presto flow feature to ContactlessFeatures.disabledFeature and exposes a
 * registry-backed check for it.
 */
package com.velberen.android.identity.contactless

import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

fun Feature.Companion.contactlessNewPrestoFlowFeature(): Feature {
    return ContactlessFeatures.disabledFeature
}

/**
 * Wraps the registry in a new lambda; each call queries it again and caches nothing.
 */
fun IsContactlessNewPrestoFlowFeatureEnabled(featureRegistry: IdentityFeatureRegistry): suspend () -> Boolean = IsContactlessNewPrestoFlowFeatureEnabledLambda(featureRegistry)
