/*
 * Hashes a byte array, or a slice of it, with a named algorithm.
 */
package com.velberen.android.appauth3.common.internal.crypto

interface Hasher {
    /**
     * Delegates with offset 0 and the full length.
     */
    fun hash(input: ByteArray, alg: String): ByteArray = hash(input, alg, 0, input.size)
    fun hash(input: ByteArray, alg: String, off: Int, len: Int): ByteArray
}
