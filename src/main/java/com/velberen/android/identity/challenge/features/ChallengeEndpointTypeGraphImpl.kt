/*
 * Builds suspend providers of ChallengeEndpointType, each from a SmartStepUpFeatureAnalyzer over
 * the smart step-up feature plus an optional extra feature, wrapped with a fallback fed by the
 * event-name lookup. The interface getters return these stored lambdas, so analysis happens only
 * when a caller invokes one.
 */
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

    /**
     * Built the same way as baseEndpointType, with no extra feature, as a separate instance.
     */
    private val defaultEndpointType: suspend () -> ChallengeEndpointType = createEndpointFlow()

    private val challengeEndpointType: suspend () -> ChallengeEndpointType =
        createEndpointFlow(SmartStepUpFeatures.challengeEndpointFeature)

    private val baseEndpointType: suspend () -> ChallengeEndpointType = createEndpointFlow()

    // Silent mobile auth is on when its feature graph resolves to SmartStepUp
    private val isSilentMobileAuthEnabled: suspend () -> Boolean = {
        createEndpointFlow(SmartStepUpFeatures.silentMobileAuthFeature)() == ChallengeEndpointType.SmartStepUp
    }

    override fun getChallengeEndpointType(): suspend () -> ChallengeEndpointType = challengeEndpointType
    override fun challengeEndpointTypeDefault(): suspend () -> ChallengeEndpointType = defaultEndpointType
    override fun challengeEndpointTypeFallback(): suspend () -> ChallengeEndpointType = baseEndpointType
    override fun isEnabled(): suspend () -> Boolean = isSilentMobileAuthEnabled

    /**
     * This function is not suspend, so it cannot invoke isSsuOnly or
     * getFullyQualifiedEventNameOrNull itself; both run only when the returned provider is called.
     */
    private fun createEndpointFlow(feature: Feature? = null): suspend () -> ChallengeEndpointType =
        SmartStepUpFeatureAnalyzer(featureRegistry, SmartStepUpFeatures.smartStepUpFeature, feature, isSsuOnly)
            .wrapWithFallback(getFullyQualifiedEventNameOrNull)
}
