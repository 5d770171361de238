/*
 * Builds an OverrideFeatureRegistry on top of an existing IdentityFeatureRegistry. The public
 * function fixes the store source and passes everything to a private builder, which constructs
 * OverrideFeatureRegistryInternal.
 */
package com.velberen.android.identity.featureregistry

import com.velberen.android.identity.featureregistry.internal.optimizely.StoreFeatureSource
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

fun createOverrideRegistry(
    registry: IdentityFeatureRegistry,
    scope: CoroutineScope,
    logger: IdentityLogger
): OverrideFeatureRegistry =
    // Stored feature sources are discarded by default
    newOverrideRegistry(registry, scope, logger, StoreFeatureSource { _, _ -> })

/**
 * This is the only place that constructs OverrideFeatureRegistryInternal, and the store source is
 * a parameter here.
 */
private fun newOverrideRegistry(
    registry: IdentityFeatureRegistry,
    scope: CoroutineScope,
    logger: IdentityLogger,
    storeFeatureSource: StoreFeatureSource
): OverrideFeatureRegistry =
    OverrideFeatureRegistryInternal(registry, scope, logger, storeFeatureSource)
