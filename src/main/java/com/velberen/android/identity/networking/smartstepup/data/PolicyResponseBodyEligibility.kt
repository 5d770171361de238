package com.velberen.android.identity.networking.smartstepup.data

/**
 * The eligibility policy's answer: the available challenge methods, the risk assessment status,
 * the authenticator decision and the challenge exception id.
 */
class PolicyResponseBodyEligibility(
    val methods: List<AvailableMethods>?,
    val riskAssessmentStatus: RiskAssessmentStatus,
    val authenticatorDecision: AuthenticatorDecision?,
    val challengeExceptionId: String?,
) {
    /**
     * The same list as methods; null when the answer carried none.
     */
    val availableMethods: List<AvailableMethods>? get() = methods

    /** The risk assessment's outcome, sent and read under its own name. */
    enum class RiskAssessmentStatus {
        ALLOW,
        CHALLENGE;

        val status: String get() = name

        companion object {
            /**
             * Throws IllegalArgumentException on an unknown status.
             */
            @JvmStatic
            fun fromStatus(status: String): RiskAssessmentStatus = valueOf(status)
        }
    }

    /** The authenticator's decision, sent and read under its own name. */
    enum class AuthenticatorDecision {
        PERMIT;

        val type: String get() = name

        companion object {
            /**
             * Gives null for a null or unknown type, unlike RiskAssessmentStatus.fromStatus, which
             * throws.
             */
            @JvmStatic
            fun fromType(type: String?): AuthenticatorDecision? = entries.firstOrNull { it.type == type }
        }
    }
}
