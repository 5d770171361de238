package com.velberen.android.identity.swiftid.api

/** How the user confirmed a Swift ID task. */
enum class AuthenticationMethod {
    /**
     * A SwiftIdTask lists which of these it accepts.
     */
    PASSWORD,
    BIOMETRIC
}
