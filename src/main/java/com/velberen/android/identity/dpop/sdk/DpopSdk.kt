package com.velberen.android.identity.dpop.sdk

/** Makes the proof-of-possession header (name to value) for a request, or null when it can't. */
interface DpopSdk {
    /**
     * Null replaces any error, so the caller learns no cause. The pair is the header's name and
     * value.
     */
    fun generateProof(
        method: String,
        url: String,
        accessToken: String,
        messageIntegrityFields: Map<MessageIntegrityField, String>,
        additionalClaims: Map<AdditionalClaims, Any>
    ): Pair<String, String>?
}
