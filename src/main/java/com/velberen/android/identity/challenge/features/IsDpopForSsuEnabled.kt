package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

fun IsDpopForSsuEnabled(identityFeatureRegistry: IdentityFeatureRegistry):
        suspend () -> Boolean = {
    identityFeatureRegistry.isEnabled(SmartStepUpFeatures.IS_DPOP_ENABLED)
}
