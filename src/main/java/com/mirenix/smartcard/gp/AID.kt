package com.mirenix.smartcard.gp

import com.mirenix.smartcard.utils.createTextMessage
import com.mirenix.smartcard.utils.toHex

/**
 * Application identifier whose bytes come from createTextMessage on the given string.
 */
class AID {
    val bytes: ByteArray

    private constructor(bytes: ByteArray) {
        this.bytes = bytes
    }

    constructor(runes: String) : this(createTextMessage(runes))

    /**
     * Renders the stored bytes as hex.
     */
    override fun toString(): String {
        return toHex(bytes)
    }
}
