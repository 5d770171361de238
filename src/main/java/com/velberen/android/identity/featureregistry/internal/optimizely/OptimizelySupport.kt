/*
 * Builds a feature registry on Optimizely by handing the receiver registry and its dependencies to
 * an OptimizelyGraph, then returning the registry that graph produces.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.internal.IsLoggedInProviderForFeatureRegistry
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

/**
 * The wrapper is passed as a builder function, so when it is built is left to the graph. The graph
 * takes the arguments in a different order from this signature: isAccountLocked comes before
 * isLoggedInProvider, and featureStatusRepo comes last.
 */
internal fun IdentityFeatureRegistry.createFeatureRegistry(
    scope: CoroutineScope,
    wrapperBuilder: () -> OptimizelyWrapper,
    logger: IdentityLogger,
    keypairEventHandling: KeyPairEventHandler,
    featureStatusRepo: FeatureStatusRepo,
    isAccountLocked: suspend () -> Boolean,
    isLoggedInProvider: IsLoggedInProviderForFeatureRegistry,
    provider: StoreFeatureSource
): IdentityFeatureRegistry =
    OptimizelyGraph(
        scope,
        wrapperBuilder,
        logger,
        keypairEventHandling,
        isAccountLocked,
        isLoggedInProvider,
        this,
        provider,
        featureStatusRepo
    ).run {
        // The graph's registry becomes the return value, and the graph itself is not kept.
        getFeatureRegistry()
    }
