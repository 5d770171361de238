package com.velberen.android.identity.signin.db.internal.profile

/**
 * One row of the identity SDK's profile table (isdkp), its columns in the schema's order
 * (ProfileDatabaseImpl.Schema): the profile's uuid, its profile-id hash and legacy one, mu, eu, the
 * primary sign-in method, rm, the biometric re-enrolment flag, the user name, the profile id, ellt,
 * ll, whether its first-time experience was shown, and ellc.
 */
data class Isdkp(
    val uuid: String,
    val pih: String?,
    val lpih: String?,
    val mu: String?,
    val eu: String?,
    val pam: String,
    val rm: Boolean,
    val bren: Boolean,
    val un: String?,
    val pi: String?,
    val ellt: String?,
    val ll: Long,
    val ftux: Boolean,
    val ellc: String?,
)
