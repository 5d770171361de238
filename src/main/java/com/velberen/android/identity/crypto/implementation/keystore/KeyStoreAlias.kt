package com.velberen.android.identity.crypto.implementation.keystore

/**
 * Key stores the SDK keeps its keys in, by their provider name.
 */
enum class KeyStoreAlias(val value: String) {
    /**
     * The provider name must match exactly, case included, for the key store to be found.
     */
    ANDROID_KEYSTORE("AndroidKeyStore"),
}
