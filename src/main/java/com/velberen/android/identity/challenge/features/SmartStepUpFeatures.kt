package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.featureregistry.Feature

/**
 * The smart step-up feature flags the challenge reads from the feature registry: whether smart
 * step-up (and its endpoints) is on, which endpoint a challenge and silent mobile auth use, presto
 * and DPoP for smart step-up. The flags' names are hidden with the SDK's other strings and no piece
 * holds them, so reading a flag stops at [hiddenFeature], as the other hidden names do.
 */
object SmartStepUpFeatures {

    /**
     * Each property is a getter, so every read goes through hiddenFeature again instead of reusing
     * one Feature.
     */
    val smartStepUpFeature: Feature get() = hiddenFeature("smartStepUpFeature")

    val smartStepUpEndpoint: Feature get() = hiddenFeature("smartStepUpEndpoint")

    val challengeEndpointFeature: Feature get() = hiddenFeature("challengeEndpointFeature")

    val silentMobileAuthFeature: Feature get() = hiddenFeature("silentMobileAuthFeature")

    val IS_DPOP_ENABLED: Feature get() = hiddenFeature("IS_DPOP_ENABLED")

    /**
     * Returns the same as the smartStepUpFeature property.
     */
    fun smartStepUpFeature(): Feature = smartStepUpFeature

    fun prestoForSsuFeature(): Feature = hiddenFeature("prestoForSsuFeature")

    private fun hiddenFeature(member: String): Feature =
        hiddenString("SmartStepUpFeatures.$member: the flag's name is hidden")
}
