package com.velberen.android.identity.signin

/** The tokens a signed-in (or challenged) session holds. */
data class AuthenticatedValues(
    val authenticationToken: String,
    val primary: String,
    val fallback: String
)
