package com.velberen.android.identity.fixup.autolinking.network.autolink

import com.velberen.android.identity.fixup.autolinking.internal.model.Account

/**
 * Failure is sealed, so one Failure branch in a when covers all three errors, as the landing
 * screen's start does.
 */
sealed class InitiateAutolinkResult {
    data class Success(
        val describeIdentity: String,
        val userId: String,
        val enabled: Boolean,
        val accounts: List<Account>,
    ) : InitiateAutolinkResult()

    sealed class Failure : InitiateAutolinkResult() {
        /** The server answered with an error, given by [message]. */
        data class ApiError(val message: String) : Failure()

        /** The session's token was refused. */
        object AuthTokenError : Failure()

        /**
         * Any error that is neither an API answer nor a refused token, kept with its cause.
         */
        data class UnexpectedError(val throwable: Throwable) : Failure()
    }
}
