package com.velberen.android.identity.govid.api

/** How a selfie step-up ended. */
sealed class GovIdSelfieResult {
    object Success : GovIdSelfieResult()

    sealed class Failure : GovIdSelfieResult() {
        object UserCanceled : Failure()
        object ClientAppCanceled : Failure()
        object RateLimitReached : Failure()
        /**
         * This is the only result that carries data. As a data class it prints its generated form
         * with the throwable.
         */
        data class Unexpected(val throwable: Throwable) : Failure()

        /** Failures that the flow has already shown to the user. */
        sealed class Handled : Failure() {
            object FailedValidation : Handled()
            object InsufficientHardware : Handled()
            object TerminalErrorForceExit : Handled()
            object ExpiredReferenceId : Handled()
            object ExpiredToken : Handled()
            object ExpiredPolicyProcessId : Handled()
        }
    }

    /**
     * The objects print as their bare name, for example ExpiredToken, without Failure or their
     * outer types.
     */
    override fun toString(): String = javaClass.simpleName
}
