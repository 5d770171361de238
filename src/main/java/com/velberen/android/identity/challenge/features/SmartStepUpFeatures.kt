package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.featureregistry.Feature

/**
 * The smart step-up feature flags the challenge reads from the feature registry: whether smart
 * step-up (and its endpoints) is on, which endpoint a challenge and silent mobile auth use, presto
 * and DPoP for smart step-up. The flags' real names are hidden; each is named after its member.
 */
object SmartStepUpFeatures {

    val smartStepUpFeature = Feature("smartStepUpFeature", false)

    val smartStepUpEndpoint = Feature("smartStepUpEndpoint", false)

    val challengeEndpointFeature = Feature("challengeEndpointFeature", false)

    val silentMobileAuthFeature = Feature("silentMobileAuthFeature", false)

    val IS_DPOP_ENABLED = Feature("IS_DPOP_ENABLED", false)

    private val prestoForSsu = Feature("prestoForSsuFeature", false)

    fun smartStepUpFeature(): Feature = smartStepUpFeature

    fun prestoForSsuFeature(): Feature = prestoForSsu
}
