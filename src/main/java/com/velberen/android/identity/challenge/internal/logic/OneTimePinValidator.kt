package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse

/**
 * Implementors of this interface are responsible for validating One Time Pins.
 *
 */
internal interface OneTimePinValidator {
    /**
     * Validates a One Time Pin.
     * @param sessionId The session ID
     * @param pin The pin
     * @param otpId The One Time Pin ID
     * @return a [Result] wrapping the server response.
     */
    suspend fun validatePin(
        sessionId: String,
        pin: String,
        otpId: String,
        loanId: String? = null
    ): Result<ValidatePinResponse>
}
