package com.velberen.android.identity.challenge.ui.internal.obfuscate

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail

/**
 * The screen that hosts a challenge's steps: it is told which content screen to show, and whether
 * to show it, as the challenge moves on ([ChallengeHost.ChallengeItem]s mapped to a [Screen] and a
 * [ScreenState] by the challenge selection collector).
 */
interface ChallengeHost {

    fun updateScreen(screenState: ScreenState, screen: Screen)

    /** The steps of an OTP challenge, in the order the flow reaches them. */
    sealed class ChallengeStep {
        /** The get-your-code screen with contact points a code can go to. */
        object ContactPoints : ChallengeStep()

        /** The get-your-code screen when no contact point can receive a code. */
        object NoContactPoints : ChallengeStep()

        /** A code sent by email. */
        object EMAIL_OTP : ChallengeStep()

        /** Entering the one-time code. */
        object ENTER_CODE : ChallengeStep()

        /** Back to choosing how to get a code, after an error. */
        object RETRY : ChallengeStep()

        // Prints the simple class name, e.g. ChallengeStep.ENTER_CODE prints "ENTER_CODE".
        override fun toString(): String = javaClass.simpleName
    }

    /** What the challenge reports to its host screen. */
    sealed class ChallengeItem {
        class ChallengeFailed : ChallengeItem()
        object SendingChallenge : ChallengeItem()
        object ChallengeSucceed : ChallengeItem()
        class NumberBlocked : ChallengeItem()
        object ToManyRequests : ChallengeItem()
        class ChallengeBackoff : ChallengeItem()
        object GeneralError : ChallengeItem()
        object VerificationSucceed : ChallengeItem()
        object VerificationFailed : ChallengeItem()
        class ChallengeFormLoaded(val phoneOrEmail: PhoneOrEmail?) : ChallengeItem()
        object NoNetworkError : ChallengeItem()
    }

    enum class Screen {
        LOADING,
        PHONE_SELECTION,
        CHALLENGE_PHONE,
        CHALLENGE_EMAIL,
        CHALLENGE_SUCCESS,
        CHALLENGE_GENERIC_ERROR,
        VERIFICATION_SUCCESS,
        VERIFICATION_FAILURE,
        TEMPLATE_BLOCKED_NUMBER,
        TEMPLATE_SECURITY_LIMIT,
        TEMPLATE_TRY_AGAIN_LATER,
        TEMPLATE_GENERIC_ERROR,
        NO_NETWORK_ERROR
    }

    /**
     * The host shows or hides the screen it is handed with the state.
     */
    enum class ScreenState { SHOW, HIDE }
}
