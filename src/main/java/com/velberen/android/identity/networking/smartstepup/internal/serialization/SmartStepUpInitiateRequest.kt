package com.velberen.android.identity.networking.smartstepup.internal.serialization

/**
 * The body of a smart step-up initiate call: its policy parameters (head and payload).
 */
class SmartStepUpInitiateRequest<T>(val policyParameters: PolicyParametersInitiate<T>)
