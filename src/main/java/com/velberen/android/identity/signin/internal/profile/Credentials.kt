package com.velberen.android.identity.signin.internal.profile

import java.security.PublicKey

/** What a user signs in with; each kind is sent to the login call in its own way. */
sealed class Credentials {

    /** Encrypted password and user id of the profile [profileId]. */
    class UsernameWithPassword(
        val password: String,
        val profileId: String,
        val rememberMe: Boolean,
        val username: String
    ) : Credentials()

    /**
     * Sure-swipe sign-in: the user name with its token.
     */
    class SureSwipe(val username: String, val token: String) : Credentials()

    class Fingerprint(val fingerprintId: String, val token: String) : Credentials()

    /**
     * App-to-app sign-in: the key id with its token.
     */
    class AppToApp(val keyId: String, val token: String) : Credentials()

    /** Long-lived access: the stored token with the key it was issued for. */
    class LLA(val loginId: String?, val keyId: String, val token: String, val publicKey: PublicKey?) : Credentials()

    /** The credentials could not be encrypted. */
    object CredentialsCreationFailure : Credentials()

    /** Who signs in: the user name, fingerprint id, app-to-app key id or LLA login id; none for a failure. */
    val identifier: String?
        get() = when (this) {
            is UsernameWithPassword -> username
            is SureSwipe -> username
            is Fingerprint -> fingerprintId
            is AppToApp -> keyId
            is LLA -> loginId ?: keyId
            /**
             * The when covers every subclass, so a new kind of credentials must get an identifier
             * here to compile. An LLA without a login id falls back to its key id.
             */
            CredentialsCreationFailure -> null
        }
}
