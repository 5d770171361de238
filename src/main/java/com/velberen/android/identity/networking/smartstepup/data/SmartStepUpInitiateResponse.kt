package com.velberen.android.identity.networking.smartstepup.data

/**
 * The outcome of a smart step-up initiate call: the initiate policy's answer, or the server's
 * failure (HTTP code, message and error information), each with the challenge metadata it came with.
 */
sealed class SmartStepUpInitiateResponse {
    class Success(
        val body: PolicyResponseBodyInitiate<*>,
        val detail: String,
        val metadata: ChallengeMetadata?,
    ) : SmartStepUpInitiateResponse()

    /**
     * responseHeaders holds the challenge metadata, as Success.metadata does. errorMessage may be
     * null, unlike the validate Failure's message.
     */
    class Failure(
        val errorCode: Int,
        val errorMessage: String?,
        val errorInfo: ErrorInformation,
        val responseHeaders: ChallengeMetadata?,
    ) : SmartStepUpInitiateResponse()
}
