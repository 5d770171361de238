package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.signin.AuthenticationMethod
import org.json.JSONObject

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
) {
    /** The profile written as JSON, each field under its name (how callers store and compare a profile). */
    fun write(): String = JSONObject()
        .put("uuid", uuid)
        .put("keyId", keyId)
        .put("legacyProfileId", legacyProfileId)
        .put("sha256ProfileIdHash", sha256ProfileIdHash)
        .put("authMethod", authMethod.name)
        .put("quickSignInEnabled", quickSignInEnabled)
        .put("reEnrollmentRequired", reEnrollmentRequired)
        .put("fingerprintData", fingerprintData)
        .put("longLivedCredential", longLivedCredential)
        .toString()
}
