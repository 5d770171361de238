package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.signin.Session

/**
 * Converts [SignInSession] to a [Session].
 */
private fun SignInSession.buildSession(): Session {
    // FixUpNeeded has no Session counterpart of its own, so it surfaces as Challenged; the when is
    // exhaustive, so a new SignInSession subtype fails compilation until mapped here.
    return when (this) {
        is SignInSession.Authenticated -> Session.Authenticated(values, profile)
        is SignInSession.Challenged -> Session.Challenged(values, profile)
        is SignInSession.FixUpNeeded -> Session.Challenged(values, profile)
        is SignInSession.Unauthenticated -> Session.Unauthenticated(profile)
    }
}

/**
 * Converts [SignInSession] to a [Session].
 */
fun SignInSession.toSession(): Session = buildSession()
