/*
 * Defines how the signed-in session is kept. Calls apply, update or store a user id, bearer token,
 * authenticated values and login fix-ups, record login results, and clear session data in several
 * scopes. Reads come back as a nullable Session, either once or as a flow.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.signin.AuthenticatedValues
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.networking.internal.LoginFixUp
import com.velberen.android.identity.signin.networking.internal.LoginResult
import kotlinx.coroutines.flow.Flow

interface AuthenticatedSessionRepo {
    suspend fun applySession(
        userId: String,
        bearerToken: String,
        remember: Boolean,
        authenticatedValues: AuthenticatedValues,
        fixUps: List<LoginFixUp>
    )

    suspend fun updateSession(
        userId: String,
        bearerToken: String,
        remember: Boolean,
        authenticatedValues: AuthenticatedValues,
        fixUps: List<LoginFixUp>
    )

    suspend fun recordLoginResult(loginResult: LoginResult)

    suspend fun clearSession()

    suspend fun clearSessionState()

    suspend fun clearStoredSession()

    suspend fun resetAllSessions()

    suspend fun storeSession(
        authenticatedValues: AuthenticatedValues,
        bearerToken: String,
        fixUps: List<LoginFixUp>
    )

    suspend fun persistSession(
        authenticatedValues: AuthenticatedValues,
        bearerToken: String,
        fixUps: List<LoginFixUp>
    )

    suspend fun storeAuthenticatedSession(
        authenticatedValues: AuthenticatedValues,
        bearerToken: String
    )

    suspend fun updateAuthenticatedValues(
        authenticatedValues: AuthenticatedValues,
        bearerToken: String
    )

    suspend fun storeSessionFor(
        userId: String,
        bearerToken: String,
        authenticatedValues: AuthenticatedValues
    )

    /**
     * A null result means there is no session to use, and callers must handle that case.
     */
    suspend fun loadSession(): Session?

    fun observeSessions(): Flow<Session?>

    suspend fun saveLoginResult(loginResult: LoginResult)
}
