package com.welrovex.mobile.android.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom

object XorBase64Encoder {
    /**
     * XOR key, combined with a nonce before use
     */
    private val key = byteArrayOf()

    /**
     * Applies the XOR mask + nonce
     * @param data
     * @return data
     */
    private fun xorMask(data: ByteArray): ByteArray {
        // and generate a nonce
        val nonce = ByteArray(4)
        SecureRandom().nextBytes(nonce)
        val result = ByteArray(data.size + nonce.size)

        // xor the payload with the key
        val dataSize = data.size
        val kS = 16
        val kN = nonce.size
        val keyWithNonce = ByteArray(kS)
        for (k in 0 until kS) keyWithNonce[k] = (key[k].toInt() xor nonce[k % kN].toInt()).toByte()
        val kSb = keyWithNonce.size
        for (d in 0 until dataSize) result[d] = (data[d].toInt() xor keyWithNonce[d % kSb].toInt()).toByte()

        // store the nonce in the last 4 bytes
        System.arraycopy(nonce, 0, result, data.size, nonce.size)
        return result
    }

    /**
     * Encodes the data (XOR it and do base64)
     * @param data
     * @return base64 representation, or an empty string on failure
     */
    fun encode(data: ByteArray) = try {
        String(Base64.encode(xorMask(data), Base64.NO_WRAP), StandardCharsets.UTF_8)
    } catch (t: Throwable) {
        ""
    }

}
