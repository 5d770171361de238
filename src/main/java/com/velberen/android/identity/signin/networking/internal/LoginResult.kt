package com.velberen.android.identity.signin.networking.internal

/** The outcome of a login call. */
sealed class LoginResult {

    sealed class Failure : LoginResult() {
        /** The server could not be reached. */
        object ConnectivityError : Failure()

        class Unexpected(val throwable: Throwable) : Failure()
    }
}
