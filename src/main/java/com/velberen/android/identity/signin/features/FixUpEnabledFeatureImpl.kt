/*
 * Answers the fix-up check by asking the injected feature registry about the single
 * SignInFeatures.feature flag, suspending while the registry answers.
 */
package com.velberen.android.identity.signin.features

import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

// This is the Android Fix Up Implementation.
internal class FixUpEnabledFeatureImpl(private val registry: IdentityFeatureRegistry)
    : FixUpEnabledFeature {
    override suspend fun isEnabled(): Boolean {
        // Reading SignInFeatures.feature runs that object's initializer on first access, so the
        // key is built before this lookup.
        return registry.isFeatureEnabled(SignInFeatures.feature)
    }

}
