package com.velberen.android.identity.crypto.implementation.keystore

import android.security.keystore.KeyProperties

/**
 * What a generated key may be used for, as the key store's purpose flags.
 */
enum class KeyPurposes(val value: Int) {
    /**
     * A key generated only for SIGN cannot be used to encrypt or decrypt.
     */
    SIGN(KeyProperties.PURPOSE_SIGN),
}
