/*
 * Hashes a UTF-8 string with `MessageDigest` and joins the per-byte formatted digest into one
 * string, returning null after logging if anything throws. The algorithm name, the byte format
 * pattern and the log message all come from `decodeString`. That routine runs a 16-round
 * Feistel-style pass over pairs of ints, using a working copy of `keyTable` that is unpacked key
 * by key. It delegates key unpacking, round mixing and index advancing to static methods that
 * `MethodCache` resolves by reflection.
 */
package com.velberen.android.identity.crypto.implementation.utils

import com.velberen.android.identity.logging.extensions.classLogger
import cipher.CipherState
import cipher.MethodCache
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import java.lang.reflect.Method
import java.security.MessageDigest

/**
 * Utility methods for computing hashes
 */
class HashUtils (logger: IdentityLogger = NoOpIdentityLogger()) {
    /**
     * `classLogger` is built once from the constructor argument, so assigning a new `logger` later
     * does not change where `hashString` logs.
     */
    var logger = logger
    private val classLogger = logger.classLogger(HashUtils::class)

    /**
     * Compute a hash for the supplied string.
     *
     * @param s [String] The string to hash.
     *
     * @return The hash as a [String] or null if any exception occurred while generating the hash.
     */
    fun hashString(s: String): String? =
        try {
            // `fold` appends each digest byte, in digest order, to a single `StringBuilder`, so
            // the result is the formatted bytes concatenated.
            MessageDigest
                .getInstance(decodeString(7, intArrayOf()).intern())
                .digest(s.toByteArray(Charsets.UTF_8))
                .fold(StringBuilder()) { sb, it ->
                    sb.append(String.format(decodeString(4, intArrayOf(-487569449, -1427081783)).intern(), it))
                }
                .toString()
        } catch (e: Exception) {
            // Only `Exception` subclasses are caught here; an `Error` rethrown by `unwrapped`
            // still propagates.
            classLogger.verbose(e, decodeString(31, intArrayOf()).intern())
            null
        }

    companion object {
        private val nameData = byteArrayOf()
        private const val NAME_KEY = 103
        private var keyTable: IntArray? = null

        init {
            // This runs once at class load, so `keyTable` is non-null before any `decodeString`
            // call, which dereferences the unpacked table with `!!`.
            initKeyTable()
        }

        private fun initKeyTable() {
            keyTable = intArrayOf()
        }

        /**
         * Decodes an encoded string of the given length from its packed blocks.
         */
        private fun decodeString(length: Int, data: IntArray): String {
            // Each int in `data` holds two 16-bit chars and each block takes two ints, so `chars`
            // is sized `data.size * 2`; two ints yield one block of four chars.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var unpacked = keyTable
            if (unpacked != null) {
                unpacked = unpackKeys(unpacked)
            }
            // The first unpacked copy only sizes `keys`; the second is copied in, so `permuteKeys`
            // mutates a per-call array and never `keyTable` itself.
            val keys = IntArray(unpacked!!.size)
            var source = keyTable
            if (source != null) {
                source = unpackKeys(source)
            }
            System.arraycopy(source, 0, keys, 0, keys.size)
            state.index = 0
            // The loop only progresses when `advance` changes `state.index`.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Two 16-bit chars are rejoined into each 32-bit half.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Keys are permuted in place before and after every block, so the key order
                // carries over from one block to the next.
                CipherState.permuteKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = mixRound(state, mixed)
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the last round's exchange, and `keys[16]` and `keys[17]` are
                // then XORed in, so `keys` needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(keys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                advance(state)
            }
            // `length` trims the decoded chars; for example, length 3 keeps the first three chars
            // of a four-char block.
            return String(chars, 0, length)
        }

        /**
         * The result has the same size as `keys`, with each element mapped separately through
         * `unpackKey`.
         */
        private fun unpackKeys(keys: IntArray): IntArray {
            val result = IntArray(keys.size)
            for (i in keys.indices) {
                result[i] = unpackKey(keys[i])
            }
            return result
        }

        private fun unpackKey(key: Int): Int = unwrapped {
            // A cached `Method` is reused when present; `invoke` gets a null receiver, so the
            // resolved method must be static.
            val method = (MethodCache.cached(-1091570964)
                ?: MethodCache.create(
                    15, 597, 54782.toChar(), 1512481468, false,
                    methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )) as Method
            method.invoke(null, key) as Int
        }

        private fun mixRound(state: CipherState, mixed: Int): Int = unwrapped {
            // 103 and 0x1d gives 5, so `count` is 0, and `methodName` returns after its first byte
            // without reading `nameData`.
            val offset = (NAME_KEY and 0x1d).toByte()
            val count = (offset - 5).toByte()
            val method = (MethodCache.cached(-359089511)
                ?: MethodCache.create(
                    29, 1754, 0.toChar(), 240249545, false,
                    methodName(offset.toShort(), count, count.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )) as Method
            // `state` fills three of the four parameters, and the method returns the new right
            // half for the round.
            method.invoke(null, state, mixed, state, state) as Int
        }

        private fun advance(state: CipherState) {
            unwrapped {
                // 103 and 0x1e gives 6; with `count` 0 the name is again a single char taken from
                // the seed alone.
                val offset = (NAME_KEY and 0x1e).toByte()
                val count = 0.toByte()
                val method = (MethodCache.cached(-2047896294)
                    ?: MethodCache.create(
                        24, 914, 51742.toChar(), 1629930826, false,
                        methodName(offset.toShort(), count, count.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                method.invoke(null, state, state)
            }
        }

        /**
         * Runs a reflective call and rethrows the underlying cause of any failure.
         */
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective calls wrap failures, so rethrowing the cause exposes the underlying
                // exception; with no cause, the original is rethrown.
                throw e.cause ?: e
            }

        /**
         * Builds the name of a reflectively resolved method from the encoded name data.
         */
        private fun methodName(seed: Short, offset: Byte, count: Short): String {
            // The first byte is `seed + 110`, and each later byte subtracts the next `nameData`
            // byte, starting at index `4 - offset * 4`; `count * 2 + 1` bytes are produced, so
            // `count` 1 gives three bytes.
            var value = seed + 110
            var position = 4 - offset * 4
            val last = count * 2
            val source = nameData
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += -source[position]
                position++
            }
        }
    }

}
