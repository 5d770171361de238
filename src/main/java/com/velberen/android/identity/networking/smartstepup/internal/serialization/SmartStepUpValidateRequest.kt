package com.velberen.android.identity.networking.smartstepup.internal.serialization

/**
 * The body of a smart step-up validate call: its policy parameters (head and payload).
 */
class SmartStepUpValidateRequest<T>(val policyParameters: PolicyParametersValidate<T>)
