package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger

class ChallengeEndpointTypeGraphImpl(
    private val featureRegistry: IdentityFeatureRegistry,
    private val logger: IdentityLogger,
    private val getFullyQualifiedEventNameOrNull: suspend () -> Any?,
    private val isSsuOnly: suspend () -> Boolean,
) : ChallengeEndpointTypeGraph {

    override val defaultEndpointType: suspend () -> ChallengeEndpointType = createEndpointFlow()

    override val challengeEndpointType: suspend () -> ChallengeEndpointType =
        createEndpointFlow(SmartStepUpFeatures.challengeEndpointFeature)

    override val baseEndpointType: suspend () -> ChallengeEndpointType = createEndpointFlow()

    // Silent mobile auth is on when its feature graph resolves to SmartStepUp
    override val isSilentMobileAuthEnabled: suspend () -> Boolean = {
        createEndpointFlow(SmartStepUpFeatures.silentMobileAuthFeature)() == ChallengeEndpointType.SmartStepUp
    }

    private fun createEndpointFlow(feature: Feature? = null): suspend () -> ChallengeEndpointType =
        createChallengeEndpointTypeGraph(
            SmartStepUpFeatureAnalyzer(featureRegistry, SmartStepUpFeatures.smartStepUpFeature, feature, isSsuOnly),
            getFullyQualifiedEventNameOrNull,
        )
}
