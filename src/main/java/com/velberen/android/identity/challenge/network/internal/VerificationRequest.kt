package com.velberen.android.identity.challenge.network.internal

/**
 * The body of a verification (send-pin) call: the contact point the code goes to, the challenge
 * it belongs to and the optional verification and opt-in details, as its JSON adapter reads and
 * writes them.
 */
class VerificationRequest(
    val referenceId: String,
    val challengeId: String,
    val contactPointType: ContactPointType?,
    val contactPointId: String,
    val code: String?,
    val sessionId: String?,
    val deviceId: String?,
    val verificationMethod: VerificationMethod?,
    val verificationDetail: String?,
    val optInMethod: OptInMethod?,
    val optInContactPoint: String?,
    val optInConsent: String?,
    val optInDuration: OptInDuration?,
) {
    companion object {
        /**
         * The forwarder through which the adapter reads a request's fields: the two selector
         * numbers add up to the field's number ([args] holds the request).
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, complement: Int, nonce: Int): Any? {
            // args[0] must be the request, or the cast throws ClassCastException.
            val request = args[0] as VerificationRequest
            // Only the sum counts. For example, selector 5 and complement -3 give 2, referenceId.
            // Fields 0 and 1 may be null. Other sums throw with the sum in the message.
            return when (selector + complement) {
                0 -> request.deviceId
                1 -> request.optInMethod
                2 -> request.referenceId
                else -> throw IllegalArgumentException("no field ${selector + complement}")
            }
        }
    }
}

/** How the user is verified, as the verification call names it. */
enum class VerificationMethod(val apiDef: String) {
    /**
     * fromApiDef matches exactly and case matters, unlike the contact point lookups.
     */
    PHONE_NUMBER("phone_number");

    companion object {
        /** The method named [apiDef], or null. */
        fun fromApiDef(apiDef: String): VerificationMethod? = entries.firstOrNull { it.apiDef == apiDef }
    }
}

/** The channel through which the user opts in, as the verification call names it. */
enum class OptInMethod(val apiDef: String) {
    /**
     * fromApiDef matches exactly and case matters, so "SMS" gives null.
     */
    SMS("sms"),
    MOBILE_APP("mobile_app");

    companion object {
        /** The method named [apiDef], or null. */
        fun fromApiDef(apiDef: String): OptInMethod? = entries.firstOrNull { it.apiDef == apiDef }
    }
}

/** How long an opt-in holds, as the verification call names it. */
enum class OptInDuration(val apiDef: String) {
    /**
     * ONCE is the only duration. Any other value gives null from fromApiDef.
     */
    ONCE("once");

    companion object {
        /** The duration named [apiDef], or null. */
        fun fromApiDef(apiDef: String): OptInDuration? = entries.firstOrNull { it.apiDef == apiDef }
    }
}
