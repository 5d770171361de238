package com.velberen.android.identity.signin.networking.internal.login

/**
 * The body of a login answer, as LoginSuccessResponseJsonAdapter reads it: the session and
 * transaction ids, the server's description of the login's status, the fix-up landing pages and
 * the extra value.
 */
internal class LoginNetworkResponseBody(
    val sessionId: String,
    val responseDescription: String,
    val transactionId: String,
    val landingUrlEntries: LandingUrlEntries,
    val extra: String
) {
    /** The login's status: the server's description, matched against [LoginStatus]. */
    val status: String get() = responseDescription
}

/** The fix-up landing pages of a login answer. */
internal class LandingUrlEntries(val urls: List<LandingUrl> = emptyList())

/** One fix-up landing page: its fix-up type's code, the method, whether it clears the session. */
internal class LandingUrl(val type: String, val method: String, private val sessionCleared: Boolean?) {
    /**
     * Null means the answer had no clear-session flag, which is not the same as false.
     */
    fun isSessionCleared(): Boolean? = sessionCleared
}

/** The login statuses that are not yet a signed-in session (LoginPartialSuccessResponseMapper). */
internal enum class LoginStatus(val status: String) {
    /**
     * Each status string equals its constant's name. The match goes by the string, so renaming a
     * constant alone does not change what the server's value is compared with.
     */
    CHALLENGE("CHALLENGE"),
    TEMPPWD("TEMPPWD"),
    TEMPPWD_CHALLENGE("TEMPPWD_CHALLENGE"),
    MFA_HA("MFA_HA"),
    TEMPPWD_MFA_HA("TEMPPWD_MFA_HA");

    companion object {
        /**
         * The match is exact and case-sensitive. Any string not listed counts as not partial.
         */
        fun isPartial(status: String): Boolean = entries.any { it.status == status }
    }
}
