package com.velberen.credittracker.shared.util

/** How the user signed in, as reported to New Relic. */
enum class NewRelicAuthType {
    /**
     * The constant's name is sent as the authType attribute, so renaming it changes the reported
     * value.
     */
    BIOMETRICS,
    CREDENTIALS
}
