package com.velberen.android.identity.signin.networking.internal.altauth

import com.velberen.android.identity.signin.AuthenticationMethod

/** The user's alternative sign-in preferences, as the preferences answer gives them. */
sealed class AltAuthPreferencesResult {

    /**
     * The preferred method, the sure-swipe and biometric enrolments' identifiers (null when not
     * enrolled) and whether the sure-swipe enrolment's value is the one that marks it in use.
     */
    class Success(
        val preferredMethod: AuthenticationMethod,
        val sureSwipeIdentifier: String?,
        val touchIdIdentifier: String?,
        val sureSwipeValueMatches: Boolean
    ) : AltAuthPreferencesResult()

    /** The preferences could not be read. */
    object Failure : AltAuthPreferencesResult()
}
