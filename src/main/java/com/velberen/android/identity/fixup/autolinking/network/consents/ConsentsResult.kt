package com.velberen.android.identity.fixup.autolinking.network.consents

/**
 * Success is an object because a consent update carries no data back.
 */
sealed class ConsentsResult {
    object Success : ConsentsResult()

    sealed class Failure : ConsentsResult() {
        data class ApiError(val message: String) : Failure()

        data class UnexpectedError(val throwable: Throwable) : Failure()
    }
}
