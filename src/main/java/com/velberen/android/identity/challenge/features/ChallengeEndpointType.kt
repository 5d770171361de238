package com.velberen.android.identity.challenge.features

/**
 * Which back end a challenge talks to: the legacy OTP endpoints or the smart step-up ones.
 */
enum class ChallengeEndpointType {
    /**
     * Legacy is what a challenge gets whenever SmartStepUpFeatureAnalyzer finds smart step-up off.
     */
    Legacy,
    SmartStepUp,
}
