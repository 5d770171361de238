package com.velberen.android.identity.challenge.internal.logic

private val defaultState = VerificationLimitReachedRepo.State()

internal fun initialState(): VerificationLimitReachedRepo.State {
    return defaultState
}

internal fun VerificationLimitReachedRepo.State.reduce(
    intention: VerificationLimitReachedRepo.Intention
): VerificationLimitReachedRepo.State {
    return when (intention) {
        VerificationLimitReachedRepo.Intention.MaxCodeRequestAttemptsReached -> {
            // Reaching the code request limit also sets the new phone number limit, so both paths
            // stop at once and the missing phone number limit view is flagged to show.
            copy(
                maxCodeRequestAttemptsReached = true,
                missingPhoneNumberMaxCodeRequestsAttemptsReachedViewShown = true,
                maxNewPhoneNumberAttemptsReached = true
            )
        }
        VerificationLimitReachedRepo.Intention.MaxNewPhoneNumberAttemptsReached -> {
            copy(maxNewPhoneNumberAttemptsReached = true)
        }
        VerificationLimitReachedRepo.Intention.UserDismissedOnDemandSmsMaxAttemptsDialog -> {
            copy(userDismissedOnDemandSmsMaxAttemptsDialog = true)
        }
        VerificationLimitReachedRepo.Intention.MaxCodeRequestsAttemptsReachedErrorDisplayed -> {
            // Only clears the view flag after the error has been shown; the two limit flags stay
            // true, so the limit still applies.
            copy(missingPhoneNumberMaxCodeRequestsAttemptsReachedViewShown = false)
        }
        is VerificationLimitReachedRepo.Intention.Reset -> {
            // Reset drops every flag at once by returning the shared default state, not by
            // clearing fields one by one.
            defaultState
        }
    }
}
