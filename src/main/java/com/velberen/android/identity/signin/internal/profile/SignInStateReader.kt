package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.signin.Session
import kotlinx.coroutines.flow.Flow

/**
 * Interface for reading sign-in session state.
 *
 * Provides access to authentication sessions and session streams.
 */
internal interface SignInStateReader {
    /**
     * Stream of authentication sessions embedded with values.
     */
    val sessions: Flow<Session>

    /**
     * Current authentication session.
     */
    val currentSession: SignInSession
}
