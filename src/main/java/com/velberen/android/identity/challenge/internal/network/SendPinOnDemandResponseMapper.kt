/*
 * Converts a VerificationResponse into a SendPinOnDemandResponse and can be passed anywhere a
 * one-argument function of those types is accepted.
 */
package com.velberen.android.identity.challenge.internal.network

import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.VerificationResponse

internal class SendPinOnDemandResponseMapper : Function1<VerificationResponse, SendPinOnDemandResponse> {
    override fun invoke(response: VerificationResponse): SendPinOnDemandResponse {
        // The mapping rules live in OneTimePinRemote, not here.
        return OneTimePinRemote.toSendPinOnDemandResponse(response)
    }
}
