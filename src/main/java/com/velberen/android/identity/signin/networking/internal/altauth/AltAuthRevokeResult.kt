package com.velberen.android.identity.signin.networking.internal.altauth

/** The outcome of revoking an alternative sign-in method (the long-lived credential) on the server. */
sealed class AltAuthRevokeResult {

    object Success : AltAuthRevokeResult()

    /**
     * The ways a revoke fails. Only [UnknownError] may come without a throwable.
     */
    sealed class Failure : AltAuthRevokeResult() {
        /** The server answered with an error. */
        class ApiError(val error: Throwable) : Failure()

        /** The server could not be reached. */
        object ConnectivityError : Failure()

        /**
         * Any other failure; [cause] may be null.
         */
        class UnknownError(val cause: Throwable?) : Failure()
    }
}
