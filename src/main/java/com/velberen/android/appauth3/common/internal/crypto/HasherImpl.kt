/*
 * Hashes a byte range with a MessageDigest looked up by algorithm name, by default via
 * MessageDigest.getInstance.
 */
package com.velberen.android.appauth3.common.internal.crypto

import java.security.MessageDigest

class HasherImpl(
    private val digestProvider: (String) -> MessageDigest = MessageDigest::getInstance,
) : Hasher {

    override fun hash(data: ByteArray, algorithm: String, offset: Int, length: Int): ByteArray {

        return digestProvider(algorithm).run {

            // Only length bytes starting at offset are fed in, not the whole array.
            update(data, offset, length)
            digest()
        }
    }
}
