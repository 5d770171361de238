package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.challenge.internal.logic.toEndpointType
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

/**
 * The endpoint type the feature registry gives: smart step-up when [smartStepUpFeature] is on (or
 * the challenge is smart step-up only) and, where a [feature] is named, that feature is on too;
 * else the legacy endpoints.
 */
internal class SmartStepUpFeatureAnalyzer(
    private val featureRegistry: IdentityFeatureRegistry,
    private val smartStepUpFeature: Feature,
    private val feature: Feature?,
    private val isSsuOnly: suspend () -> Boolean,
) : suspend () -> ChallengeEndpointType {

    override suspend fun invoke(): ChallengeEndpointType {
        // isSsuOnly is asked only when the smart step-up flag is off, since || stops at the first
        // true.
        val smartStepUp = featureRegistry.isFeatureEnabled(smartStepUpFeature) || isSsuOnly()
        // With feature null, the smart step-up check alone decides and the registry is not asked
        // again.
        return (smartStepUp && (feature == null || featureRegistry.isFeatureEnabled(feature))).toEndpointType()
    }
}
