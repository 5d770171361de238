package com.velberen.android.appauth3.common.internal.crypto

/**
 * AES output as it travels: the IV ([IV_SIZE] bytes) followed by the cipher text.
 */
internal data class EncryptedToken(val token: ByteArray, val iv: ByteArray) {

    /**
     * IV first, then cipher text, the layout parse splits.
     */
    fun combined(): ByteArray = iv + token

    /**
     * Arrays compare by reference, so equality and the hash use their contents.
     */
    override fun equals(other: Any?): Boolean =
        other is EncryptedToken && token.contentEquals(other.token) && iv.contentEquals(other.iv)

    override fun hashCode(): Int = 31 * token.contentHashCode() + iv.contentHashCode()

    companion object {
        /** Splits [combined] bytes back into cipher text and IV. */
        fun parse(combined: ByteArray): EncryptedToken {
            // At least one byte must follow the IV; input of IV_SIZE bytes or fewer is refused.
            require(combined.size > IV_SIZE) { "encrypted token too short: ${combined.size}" }
            return EncryptedToken(
                token = combined.copyOfRange(IV_SIZE, combined.size),
                iv = combined.copyOfRange(0, IV_SIZE)
            )
        }
    }
}
