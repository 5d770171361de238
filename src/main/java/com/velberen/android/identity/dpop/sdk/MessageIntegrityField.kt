package com.velberen.android.identity.dpop.sdk

/** Request fields a proof vouches for, each under its [jsonKey] in the proof's headers. */
enum class MessageIntegrityField(val jsonKey: String) {
    /**
     * The jsonKey values are wire names; renaming one changes the proof's headers.
     */
    DeviceFingerprint("deviceFingerprint"), Username("username"), PasswordOrToken("passwordOrToken")
}
