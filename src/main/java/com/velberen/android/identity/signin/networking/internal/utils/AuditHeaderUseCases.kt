package com.velberen.android.identity.signin.networking.internal.utils

/**
 * The use cases the sign-in audit header names; a request made outside a known use case carries
 * [Unknown]'s tag (SignInAuditLoggingUseCaseHeader). The tags are hidden in the first commit: the
 * name stands in.
 */
internal enum class AuditHeaderUseCases(val tag: String) {
    /**
     * This is the only constant, so every tag taken from this enum is this one.
     */
    Unknown("unknown")
}
