package com.velberen.android.identity.signin

/** The sign-in state as the client sees it. */
sealed class Session {

    class Unauthenticated(val profile: Profile? = null) : Session()

    /**
     * Challenged and Authenticated both hold tokens, reachable only through values().
     * Unauthenticated may have no profile.
     */
    class Challenged(private val values: AuthenticatedValues, val profile: Profile) : Session() {
        fun values(): AuthenticatedValues = values
    }

    class Authenticated(private val values: AuthenticatedValues, val profile: Profile) : Session() {
        fun values(): AuthenticatedValues = values
    }
}
