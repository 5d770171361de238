/*
 * Adds an intercept extension that wraps any IdentityFeatureRegistry, together with a suspending
 * Feature-to-Feature block, in an InterceptingFeatureRegistry.
 */
package com.velberen.android.identity.featureregistry.extensions

import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.extensions.internal.InterceptingFeatureRegistry

/**
 * The receiver becomes the wrapped registry, and the result is typed as the plain interface.
 */
fun IdentityFeatureRegistry.intercept(block: suspend (Feature) -> Feature): IdentityFeatureRegistry =
    InterceptingFeatureRegistry(this, block)
