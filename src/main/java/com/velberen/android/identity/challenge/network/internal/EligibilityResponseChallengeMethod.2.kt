/*
 * Defines a sealed set of challenge methods and resolves an identifier string to one of them.
 */
package com.velberen.android.identity.challenge.network.internal

import com.velberen.android.identity.challenge.features.ChallengeEndpointType

/**
 * Label and endpoint type are private, so only code inside this class can read them.
 */
sealed class EligibilityResponseChallengeMethod(
        private val label:String,
        private val endpointType:ChallengeEndpointType
) {
    companion object {
        // Maps an identifier string to the matching challenge method; unknown identifiers become Custom.
        fun fromIdentifier(identifier: String): EligibilityResponseChallengeMethod {
            // Branches are checked top to bottom, each building a fresh instance to read its
            // identifier. The first match wins, and every call returns a new object.
            return when (identifier) {
                Otp().identifier -> Otp()
                OnDemandSms().identifier -> OnDemandSms()
                Bypass().identifier -> Bypass()
                SilentMobileAuth().identifier -> SilentMobileAuth()
                Permit().identifier -> Permit()
                GovId().identifier -> GovId()
                GovIdSelfie().identifier -> GovIdSelfie()
                SwiftId().identifier -> SwiftId()
                Contactless().identifier -> Contactless()
                else -> Custom(identifier)
            }
        }
    }
}
