package com.mirenix.smartcard.gp

import com.mirenix.smartcard.utils.hexToBytes
import com.mirenix.smartcard.utils.toHex

/**
 * Application identifier whose bytes are the given hex string.
 */
class AID {
    val bytes: ByteArray

    private constructor(bytes: ByteArray) {
        this.bytes = bytes
    }

    constructor(runes: String) : this(hexToBytes(runes))

    /**
     * Renders the stored bytes as hex.
     */
    override fun toString(): String {
        return toHex(bytes)
    }
}
