package com.velberen.android.identity.signin.internal.profile

/**
 * Interface for writing sign-in session state.
 */
internal interface SignInStateWriter : SignInStateReader {

    /**
     * Writes a new sign-in session state.
     *
     * @param session The new session state to write.
     */
    suspend fun write(session: SignInSession)
}
