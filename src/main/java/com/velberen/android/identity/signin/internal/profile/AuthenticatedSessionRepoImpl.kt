package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.AuthenticatedValues
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.Profile
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.networking.internal.LoginFixUp
import com.velberen.android.identity.signin.networking.internal.LoginResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The sign-in session kept by the sign-in graph: a session applied for a user makes that user's
 * stored profile (created on first sign-in) the active one and writes it, authenticated with the
 * values the server gave, to the sign-in state; fix-ups still to do keep it at "fix-up needed".
 * Clearing the session leaves the active profile unauthenticated; a reset also forgets which
 * profile is active. Sessions are read from and observed on the sign-in state.
 */
internal class AuthenticatedSessionRepoImpl(
    private val scope: CoroutineScope,
    logger: IdentityLogger,
    private val profileUtils: ProfileUtils,
    private val persistedProfileManager: PersistedProfileManager,
    private val activeProfileDb: ActiveProfileDb,
    private val legacyProfileSupport: LegacyProfileSupport?,
    private val errorHandler: ErrorHandler,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val llaLoginResultRepo: LLALoginResultRepo,
    private val signInEvents: SignInEvents,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInStateWriter: SignInStateWriter,
) : AuthenticatedSessionRepo {

    private val logger = logger.classLogger(AuthenticatedSessionRepoImpl::class)

    override suspend fun applySession(
        userId: String,
        bearerToken: String,
        remember: Boolean,
        authenticatedValues: AuthenticatedValues,
        fixUps: List<LoginFixUp>
    ) {
        // Order matters: the profile is found or created, made active, then written. Observers of
        // the active profile change before the session emits.
        val profile = profileFor(userId, remember)
        activeProfileDb.setActiveProfile(profile.uuid)
        writeAuthenticated(authenticatedValues, profile.toProfile(), fixUps)
    }

    /**
     * Same as applySession: an existing profile is reused and made active again.
     */
    override suspend fun updateSession(
        userId: String,
        bearerToken: String,
        remember: Boolean,
        authenticatedValues: AuthenticatedValues,
        fixUps: List<LoginFixUp>
    ) = applySession(userId, bearerToken, remember, authenticatedValues, fixUps)

    override suspend fun recordLoginResult(loginResult: LoginResult) {
        logger.verbose(loginResult)
        // A failed login leaves no authenticated session behind.
        if (loginResult is LoginResult.Failure) {
            // Only failures clear the state; success and partial success leave it as it is.
            clearSessionState()
        }
    }

    override suspend fun clearSession() {
        // The state is unauthenticated before the cancel event goes out.
        clearSessionState()
        keyPairEventHandler.handle(signInEvents.cancel())
    }

    override suspend fun clearSessionState() {
        // Keeps the active profile, or null when none, on the unauthenticated state, unlike
        // clearStoredSession.
        signInStateWriter.write(SignInSession.Unauthenticated(activeProfile()))
    }

    override suspend fun clearStoredSession() {
        // False clears the stored active profile UUID and emits null.
        activeProfileDb.setActiveProfile(false)
        // No profile is attached, so nothing ties the signed-out state to a user.
        signInStateWriter.write(SignInSession.Unauthenticated())
    }

    override suspend fun resetAllSessions() {
        clearStoredSession()
        // The removed event follows the cleared state, just as cancel follows it in clearSession.
        keyPairEventHandler.handle(signInEvents.removed)
    }

    override suspend fun storeSession(
        authenticatedValues: AuthenticatedValues,
        bearerToken: String,
        fixUps: List<LoginFixUp>
    ) {
        // Without an active profile nothing is written and no success event is sent; the error is
        // reported under the class-name tag.
        val profile = activeProfile() ?: return errorHandler.report(TAG, STORE_WITHOUT_PROFILE)
        writeAuthenticated(authenticatedValues, profile, fixUps)
    }

    override suspend fun persistSession(
        authenticatedValues: AuthenticatedValues,
        bearerToken: String,
        fixUps: List<LoginFixUp>
    ) = storeSession(authenticatedValues, bearerToken, fixUps)

    /**
     * With no fix-ups the written session is always Authenticated.
     */
    override suspend fun storeAuthenticatedSession(authenticatedValues: AuthenticatedValues, bearerToken: String) =
        storeSession(authenticatedValues, bearerToken, emptyList())

    override suspend fun updateAuthenticatedValues(authenticatedValues: AuthenticatedValues, bearerToken: String) =
        storeSession(authenticatedValues, bearerToken, emptyList())

    /**
     * Remember is false only for a profile created here; an existing profile is reused as stored.
     */
    override suspend fun storeSessionFor(userId: String, bearerToken: String, authenticatedValues: AuthenticatedValues) =
        applySession(userId, bearerToken, false, authenticatedValues, emptyList())

    override suspend fun loadSession(): Session? = signInStateWriter.currentSession.toSession()

    override fun observeSessions(): Flow<Session?> = signInStateWriter.sessions

    override suspend fun saveLoginResult(loginResult: LoginResult) = recordLoginResult(loginResult)

    private suspend fun writeAuthenticated(values: AuthenticatedValues, profile: Profile, fixUps: List<LoginFixUp>) {
        // Any fix-up gives FixUpNeeded, even a single one. An empty list gives Authenticated; the
        // success event is sent in both cases, after the write.
        val session = if (fixUps.isEmpty()) {
            SignInSession.Authenticated(values, profile)
        } else {
            SignInSession.FixUpNeeded(values, profile, fixUps)
        }
        signInStateWriter.write(session)
        keyPairEventHandler.handle(signInEvents.successEvent())
    }

    // The user's stored profile (found by the profile id it was created under), created on first sign-in.
    private suspend fun profileFor(userId: String, remember: Boolean): PersistedProfile =
        persistedProfileManager.getProfiles().firstOrNull { profile -> profile.keyId == userId }
            ?: persistedProfileManager.createProfile(
                userId,
                userId,
                remember,
                profileUtils.hash(userId),
                System.currentTimeMillis(),
                AuthenticationMethod.PASSWORD
            )

    /**
     * Null when no profile is active, which callers must handle.
     */
    private suspend fun activeProfile(): Profile? = persistedProfileManager.getActiveProfile()?.toProfile()

    /**
     * The legacy id falls back to legacySupport's hash, and is null when both are absent. The
     * timestamp is taken on each conversion, so two conversions of one profile differ in it.
     */
    private fun PersistedProfile.toProfile(): Profile = Profile(
        uuid,
        sha256ProfileIdHash,
        legacyProfileId ?: legacyProfileSupport?.legacyProfileIdHash(),
        authMethod,
        quickSignInEnabled,
        reEnrollmentRequired,
        null,
        null,
        null,
        null,
        null,
        System.currentTimeMillis(),
        false,
        longLivedCredential
    )

    private companion object {
        // The simple class name, used as the error-report tag.
        val TAG: String = AuthenticatedSessionRepoImpl::class.java.simpleName
        const val STORE_WITHOUT_PROFILE = "no active profile"
    }
}
