package com.velberen.android.identity.challenge

/**
 * The outcome of a step-up challenge, handed back to the caller that started it.
 */
sealed class ChallengeResult {

    /** The user passed the challenge. */
    object Success : ChallengeResult()

    /** The challenge ended without the user passing it. */
    sealed class Failure : ChallengeResult() {

        /** The account is locked, so no challenge can be passed. */
        object AccountLocked : Failure()

        /** The client app closed the challenge. */
        object ClientAppCanceled : Failure()

        /** The SDK already showed the user what went wrong. */
        object Handled : Failure()

        /** No challenge method is available to the user. */
        object NoMethodsAvailable : Failure()

        /** The user declined the step-up. */
        object StepUpDeclined : Failure()

        /** The user left the challenge. */
        object UserCanceled : Failure()

        /** The user chose the fallback method, which the client app handles. */
        object FallbackMethodSelected : Failure()

        /** The user chose a virtual method, which the client app handles. */
        class VirtualMethodSelected(val label: String, val enabled: Boolean) : Failure()

        /** The challenge failed with [cause]. */
        class Unexpected(val cause: Throwable) : Failure()
    }
}
