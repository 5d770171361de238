package com.velberen.android.identity.internal

import com.velberen.android.identity.challenge.IdentitySession

/**
 * Whether the user counts as logged in for the feature registry: the SDK's session holds an access
 * token, or a transactional sign-in session does.
 */
internal fun provideIsLoggedIn(
    sessionProvider: suspend () -> IdentitySession,
    transactionalSessionProvider: suspend () -> IdentitySession?
): suspend () -> Boolean = {
    sessionProvider().accessToken != null || transactionalSessionProvider()?.accessToken != null
}
