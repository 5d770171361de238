package com.velberen.android.identity.challenge.network.internal

/**
 * Internal Sealed [ValidatePinResponse] class containing different possible response scenarios
 */
sealed class ValidatePinResponse {

    /**
     * [Success] data class
     *
     * @property [code] containing the response code
     * @property [profileStatus] containing the profile status
     * @property [counter] containing the pin counter number
     * @property [pinAcceptanceStatus] containing the pin acceptance status
     */
    data class Success(
            val code: Int,
            val profileStatus: ProfileStatus,
            val counter: Int,
            val pinAcceptanceStatus: PinAcceptanceStatus
    ) : ValidatePinResponse()

    /**
     * [PinDataNotFound] object
     */
    object PinDataNotFound : ValidatePinResponse()

    /**
     * [PinValidationError] object
     */
    object PinValidationError : ValidatePinResponse()

    /**
     * [ExpiredPolicyProcessIdError] object
     */
    object ExpiredPolicyProcessIdError : ValidatePinResponse()

    companion object
}
