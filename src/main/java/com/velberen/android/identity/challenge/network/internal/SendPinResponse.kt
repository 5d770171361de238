package com.velberen.android.identity.challenge.network.internal

import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType

/** The answer to a send-pin call, as the one-time-pin senders hand it on. */
sealed class SendPinResponse {

    /** The code was sent: the token the entered code is checked with, the server's note and the kind of code. */
    class Success(val pinAuthToken: String, val note: String, val oneTimePinType: OneTimePinType) : SendPinResponse()

    /**
     * The failure answers carry no data. Each is a single instance, matched with is or ==.
     */
    object VerificationLimitReached : SendPinResponse()

    object AccountLocked : SendPinResponse()

    object ExpiredPolicyProcessIdError : SendPinResponse()

    object SimSwapCheckFailed : SendPinResponse()

    object HitASnag : SendPinResponse()
}
