/*
 * Builds a suspend lambda that asks the given registry, on each invocation, whether
 * SmartStepUpFeatures.IS_DPOP_ENABLED is enabled; the result is not cached.
 */
package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

fun IsDpopForSsuEnabled(identityFeatureRegistry: IdentityFeatureRegistry):
        suspend () -> Boolean = {
    identityFeatureRegistry.isFeatureEnabled(SmartStepUpFeatures.IS_DPOP_ENABLED)
}
