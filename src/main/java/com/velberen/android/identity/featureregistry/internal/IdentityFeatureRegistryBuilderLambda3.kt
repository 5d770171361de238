/*
 * Holds fifteen captured dependencies so an OptimizelyWrapper can be created on demand instead of
 * at construction. Each invoke forwards all of them to
 * IdentityFeatureRegistryBuilder.createOptimizelyWrapper and returns its result, and this class
 * keeps nothing between calls.
 */
package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * statusRepo alone may be null, and it is forwarded as is.
 */
class IdentityFeatureRegistryBuilderLambda3(
	private val updateHandler: (Any) -> Any,
	private val logger: ClassLogger,
	private val scope: CoroutineScope,
	private val identityLogger: IdentityLogger,
	private val featureName: String,
	private val networkStack: NetworkStack,
	private val builder: IdentityFeatureRegistryBuilder,
	private val stateProvider: () -> Any,
	private val statusFlow: StateFlow<*>,
	private val writeAction: (Any) -> Any,
	private val onChange: (Any) -> Any,
	private val stateKey: String,
	private val loginProvider: IsLoggedInProviderForFeatureRegistry,
	private val statusRepo: FeatureStatusRepo?,
	private val eventHandler: FeatureRegistryEventHandler
) : () -> OptimizelyWrapper {
	/**
	 * Keep argument order matched to createOptimizelyWrapper: updateHandler, writeAction and
	 * onChange share the type (Any) -> Any, so swapping them still compiles.
	 */
	override operator fun invoke() =
		IdentityFeatureRegistryBuilder.createOptimizelyWrapper(
			updateHandler, logger, scope, identityLogger, featureName, networkStack, builder,
			stateProvider, statusFlow, writeAction, onChange, stateKey, loginProvider, statusRepo,
			eventHandler
		)
}
