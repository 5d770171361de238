package com.velberen.android.identity.dpop.sdk

/** Request fields a proof vouches for. */
enum class MessageIntegrityField { DeviceFingerprint, Username, PasswordOrToken }
