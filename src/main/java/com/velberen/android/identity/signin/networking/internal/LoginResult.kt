package com.velberen.android.identity.signin.networking.internal

import com.velberen.android.identity.networking.internal.EApiErrorAction

/** The outcome of a login call. */
sealed class LoginResult {

    /** Signed in only in part: the server asks for a further step before the session is given. */
    sealed class PartialSuccess : LoginResult() {
        /** The password is temporary; [action] leads to where it is changed. */
        class TemporaryPassword(val action: EApiErrorAction, val transactionId: String?) : PartialSuccess()

        /**
         * The temporary password must be changed through a challenge; [action] leads on from here.
         */
        class TemporaryPasswordChallenge(val action: EApiErrorAction, val transactionId: String?) : PartialSuccess()

        /**
         * A further authentication step is needed; the transaction id may be absent.
         */
        class MfaHa(val transactionId: String?) : PartialSuccess()

        class TemporaryPasswordMfaHa(val transactionId: String?) : PartialSuccess()

        /** The server answered with a login status this SDK doesn't know. */
        class UnknownLoginStatusCode(val exception: Throwable, val transactionId: String?) : PartialSuccess()

        /** The account needs fixing up first; [action] is the help page for it. */
        class FixUpFlowChallenge(helpUrl: EApiErrorAction.HelpUrl, val email: String?) : PartialSuccess() {
            /**
             * Exposed as a plain EApiErrorAction, so callers handle it like other actions.
             */
            val action: EApiErrorAction = helpUrl
        }

        /** A step-up challenge must be passed, to the contact points masked here. */
        class Challenge(
            val maskedEmail: String,
            val maskedPhone: String,
            val sessionId: String?,
            val transactionId: String?,
            val email: String?,
            val challengeType: String?,
            val landingUrls: List<LoginFixUp>? = null,
        ) : PartialSuccess()
    }

    /**
     * Any failure makes the session repo write an unauthenticated state.
     */
    sealed class Failure : LoginResult() {
        /** The credentials could not be encrypted, so no login call was made. */
        object EncryptionFailure : Failure()

        /** A long-lived-access login that the server still asks to fix up counts as failed. */
        object LLAFixUpFailure : Failure()

        /** The server could not be reached. */
        object ConnectivityError : Failure()

        /**
         * Any other error, with its cause.
         */
        class Unexpected(val throwable: Throwable) : Failure()
    }

    /**
     * Signed in: the server's description, the session values the authenticated session keeps
     * (toAuthenticatedValues: [secondary], [primary], [tertiary]), the transaction ids and the
     * account fix-ups the answer asks for, as LoginSuccessResponseMapper maps them.
     */
    class Success(
        val responseDescription: String,
        val primary: String,
        val secondary: String,
        val transactionId: String,
        val requestTransactionId: String?,
        val tertiary: String,
        val fixUps: List<LoginFixUp>?
    ) : LoginResult()
}
