/*
 * Builds an implementation from the given scope and feature registry and returns only its
 * useGovIdFallback suspend function.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import kotlinx.coroutines.CoroutineScope

internal fun useGovIdFallbackFromFeatureRegistry(scope: CoroutineScope, identityFeatureRegistry: IdentityFeatureRegistry): suspend () -> Boolean {
    // Each call makes a new implementation instance, so separate calls never share it.
    return UseGovIdFallbackFromFeatureRegistryImpl(
        scope,
        identityFeatureRegistry
    ).useGovIdFallback
}
