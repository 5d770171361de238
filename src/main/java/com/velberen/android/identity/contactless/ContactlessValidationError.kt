package com.velberen.android.identity.contactless

/** The error codes that a card validation may answer with; each code is the constant's name. */
public enum class ContactlessValidationError {
    ExpiredPolicyProcessId,
    RateLimitLocked,
    ResyncNeeded,
    ResyncFailure,
    MetalCard,
    WrongCard,
    LostStolenCard,
    ClosedCard,
    NotRecentCard,
    InactiveCard,
    ExpiredCard,
    EarlyReplacementCard,
    ReplacedCard,
    Fatal;

    /**
     * The code is the constant's name, so renaming a constant changes its code.
     */
    public val code: String
        get() = name

    public companion object {
        @JvmStatic
        public fun fromCode(code: String?): ContactlessValidationError? = entries.firstOrNull { it.code == code }
    }
}
