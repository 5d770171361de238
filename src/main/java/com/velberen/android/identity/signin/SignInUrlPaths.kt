package com.velberen.android.identity.signin

/**
 *  Supplies the server paths used by sign in.
 */

interface SignInUrlPaths {

    fun getSignInPath(): String
    fun getLogoutPath(): String
    fun getRefreshPath(): String
    fun getUserInfoPath(): String
    fun getTokenPath(): String

    val tokenUrlBuilder: (String) -> String
    val redirectUrlBuilder: (String) -> String

    // The alternative sign-in paths: enrolment, revoking and the preferences (SignInNetworkingGraph).
    fun getAltAuthEnrollmentPath(): String
    fun getRevokePath(): String
    fun getAltAuthPreferencesPath(): String
}
