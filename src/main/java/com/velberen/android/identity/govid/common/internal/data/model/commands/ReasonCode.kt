package com.velberen.android.identity.govid.common.internal.data.model.commands

/** Why the server answered a verification or validation as it did. */
enum class ReasonCode {
    PASSED,
    FAILED,
    RECAPTURE,
    RECAPTURE_FRONT,
    RECAPTURE_BACK,
    RECAPTURE_BOTH,
    RETRY,
    TIMEOUT,
    FORCE_EXIT,
    EXPIRED_ID,
    TOO_MANY_ATTEMPTS;

    /**
     * Matching ignores case, so "recapture_front" gives RECAPTURE_FRONT. An unknown code gives
     * null rather than an exception, so callers must handle null.
     */
    companion object {
        /** The code named [value], or null for one this version doesn't know. */
        @JvmStatic
        fun parse(value: String): ReasonCode? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
