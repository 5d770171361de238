package com.velberen.android.identity

/** Which identity service the SDK is built against: the business-as-usual stack or universal identity. */
enum class IdentityServiceProvider {
    /**
     * Declaration order sets the ordinals; BusinessAsUsual is 0, UniversalIdentity is 1.
     */
    BusinessAsUsual,
    UniversalIdentity
}
