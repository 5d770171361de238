package com.velberen.android.identity.signin.forgots

import com.velberen.android.identity.signin.Profile

/** The outcome of a Forgots flow, as its web page reports it. */
sealed class ForgotsResult {

    /**
     * Completed and Failure are sealed, so a when over them needs no else branch.
     */
    sealed class Completed : ForgotsResult() {
        /** The username was recovered; [displayValue] is the part of it shown to the user. */
        data class SuccessUsername(val displayValue: String, val username: String) : Completed()

        /** The password was reset: the secure token, the user, the device and the user's profile. */
        data class SuccessPassword(
            val secureToken: String,
            val username: String,
            val deviceId: String,
            val profile: Profile
        ) : Completed()

        /** Enrolment finished for the session's email: its secure token, device, phone hash and last token. */
        data class SuccessEnrollment(
            val secureToken: String,
            val email: String,
            val deviceId: String,
            val phoneHash: String,
            val lastToken: String
        ) : Completed()
    }

    sealed class Failure : ForgotsResult() {
        /** The flow failed in a way the page already told the user about. */
        object HandledError : Failure()
    }
}
