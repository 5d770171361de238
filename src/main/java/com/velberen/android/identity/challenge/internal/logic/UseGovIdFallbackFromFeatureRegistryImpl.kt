/*
 * Reports whether the OTP verify feature is enabled in the identity feature registry. A single
 * async registry lookup runs in the given scope, and asFunction wraps its Deferred result as a
 * suspend function that returns a Boolean.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.features.otpFeatures
import com.velberen.android.identity.extensions.internal.coroutines.asFunction
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class UseGovIdFallbackFromFeatureRegistryImpl(scope: CoroutineScope, private val registry: IdentityFeatureRegistry) {
    // The registry lookup starts at construction; callers await its shared result.
    val useGovIdFallback: suspend () -> Boolean = scope.async {
            registry.isFeatureEnabled(Feature.otpFeatures.getOtpVerifyFeature())
        }.asFunction() as suspend () -> Boolean
}
