package com.velberen.android.identity.crypto.implementation.keystore

import android.security.keystore.KeyProperties

/**
 * Digests a generated key is authorised for.
 */
enum class Digest(val value: String) {
    /**
     * A key-store key signs only with the digests it was authorised for when it was generated.
     */
    SHA256(KeyProperties.DIGEST_SHA256),
}
