package com.velberen.android.identity.networking.smartstepup.internal.serialization

/**
 * The body of a smart step-up eligibility call: its eligibility policy parameters.
 */
class SmartStepUpEligibilityRequest(val eligibility: PolicyParametersEligibility)
