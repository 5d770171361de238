package com.velberen.android.identity.networking.smartstepup.data

/**
 * The smart step-up challenge types; each is sent and read under its own name.
 */
enum class ChallengeType {
    OTP,
    NFC_CARD,
    GOVID_SELFIE,
    SELFIE_SELFIE,
    SMA;

    /**
     * All four lookups are the same valueOf. It is case-sensitive, and an unknown name throws
     * IllegalArgumentException rather than giving null.
     */
    companion object {
        @JvmStatic
        fun fromValue(value: String): ChallengeType = valueOf(value)
        @JvmStatic
        fun fromString(value: String): ChallengeType = valueOf(value)
        @JvmStatic
        fun parse(value: String): ChallengeType = valueOf(value)
        @JvmStatic
        fun getChallengeType(value: String): ChallengeType = valueOf(value)
    }
}
