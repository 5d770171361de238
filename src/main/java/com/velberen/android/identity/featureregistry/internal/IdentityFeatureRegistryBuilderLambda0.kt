/*
 * Adapts a StateFlow into a String-returning function that calls
 * IdentityFeatureRegistryBuilder.formatState on each invocation.
 */
package com.velberen.android.identity.featureregistry.internal

import kotlinx.coroutines.flow.StateFlow

class IdentityFeatureRegistryBuilderLambda0(private val stateFlow: StateFlow<*>) : () -> String {
    override operator fun invoke() = IdentityFeatureRegistryBuilder.formatState(stateFlow)
}
