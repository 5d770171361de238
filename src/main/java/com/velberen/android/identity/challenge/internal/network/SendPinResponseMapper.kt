/*
 * Converts a VerificationResponse into a SendPinResponse and can be passed anywhere a one-argument
 * function of those types is accepted.
 */
package com.velberen.android.identity.challenge.internal.network

import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.network.internal.VerificationResponse

internal class SendPinResponseMapper : Function1<VerificationResponse, SendPinResponse> {
    override fun invoke(response: VerificationResponse): SendPinResponse {
        // Delegates to OneTimePinRemote, so changes to the mapping belong there.
        return OneTimePinRemote.toSendPinResponse(response)
    }
}
