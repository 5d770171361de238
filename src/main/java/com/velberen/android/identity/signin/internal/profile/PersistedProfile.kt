package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.signin.AuthenticationMethod

/**
 * A profile the sign-in SDK keeps for a user who signed in on this device: its ids (the profile's
 * uuid, the key it signs with, the legacy profile id and its SHA-256 hash) and how the user signs
 * in with it (method, quick sign-in, re-enrolment, the fingerprint or long-lived credential data).
 */
data class PersistedProfile(
    val uuid: String,
    val keyId: String,
    val legacyProfileId: String? = null,
    val sha256ProfileIdHash: String? = null,
    val authMethod: AuthenticationMethod = AuthenticationMethod.PASSWORD,
    val quickSignInEnabled: Boolean = false,
    val reEnrollmentRequired: Boolean = false,
    val fingerprintData: String? = null,
    val longLivedCredential: String? = null,
)
