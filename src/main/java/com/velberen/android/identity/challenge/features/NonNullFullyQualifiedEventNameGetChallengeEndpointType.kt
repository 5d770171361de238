/*
 * Acts as a suspend function returning a ChallengeEndpointType; each call runs the second provider
 * and checks only whether its result is null, then calls the first provider only when it is
 * non-null.
 */
package com.velberen.android.identity.challenge.features

class NonNullFullyQualifiedEventNameGetChallengeEndpointType(
    primaryEventNameProvider: suspend () -> ChallengeEndpointType,
    fullyQualifiedMetadataKeyProvider: suspend () -> Any?
) : suspend () -> ChallengeEndpointType {
    private val primaryCall: suspend () -> ChallengeEndpointType = primaryEventNameProvider
    private val fallbackCall: suspend () -> Any? = fullyQualifiedMetadataKeyProvider

    // Falls back to the legacy endpoint when the metadata lookup yields nothing.
    override suspend fun invoke(): ChallengeEndpointType =
        if (fallbackCall() != null) {
            // The non-null value from the second provider is discarded; the first provider alone
            // decides the result.
            primaryCall()
        } else {
            ChallengeEndpointType.Legacy
        }
}
