package com.velberen.android.identity.signin

/** How revoking the device's long-lived access ended. */
sealed class LongLivedAccessRevokeResult {

    object Success : LongLivedAccessRevokeResult()

    sealed class Failure : LongLivedAccessRevokeResult() {
        /**
         * The only failure kind; the cause is passed on as thrown.
         */
        class ErrorOccurred(val error: Throwable) : Failure()
    }
}
