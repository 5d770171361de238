package com.velberen.android.identity.signin.internal.profile

/**
 * Type alias for encrypted values.
 */
typealias EncValues = EncryptedValues
