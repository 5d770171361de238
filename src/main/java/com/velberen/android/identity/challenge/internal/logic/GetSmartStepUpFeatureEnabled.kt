package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.features.SmartStepUpFeatures
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun Boolean.toEndpointType(): ChallengeEndpointType =
    if (this) ChallengeEndpointType.SmartStepUp else ChallengeEndpointType.Legacy

// Smart step-up is on when its feature flag is set, otherwise when the SSU-only check says so.
fun GetSmartStepUpFeatureEnabled(
    featureRegistry: IdentityFeatureRegistry,
    isSsuOnly: suspend () -> Boolean
): suspend () -> Boolean = {
    featureRegistry.isFeatureEnabled(SmartStepUpFeatures.smartStepUpFeature()) || isSsuOnly()
}

// Started lazily, so the check runs only once the result is awaited.
fun GetChallengeEndpointTypeAsync(
    scope: CoroutineScope,
    getSmartStepUpFeatureEnabled: suspend () -> Boolean
): Deferred<ChallengeEndpointType> = scope.async(start = CoroutineStart.LAZY) {
    getSmartStepUpFeatureEnabled().toEndpointType()
}
