package com.velberen.android.identity.signin.networking.internal.logout

/** The outcome of a logout call (LogoutRemote.logout). */
sealed class LogoutResult {
    /** The server ended the session. */
    object Success : LogoutResult()

    /** The server couldn't be reached or refused; the failure was reported. */
    object Failure : LogoutResult()
}
