/*
 * Builds a request URL from embedded strings, two config values, a type and the caller's slug.
 * buildUrl goes through buildRequestUrl to appendQueryParams. Every literal comes from decode,
 * which rewrites a char array in place using helper methods fetched through MethodCache under
 * names from reflectedName.
 */
package com.velberen.android.identity.signin.ui.internal

import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import decoding.CipherState
import decoding.MethodCache
import java.lang.reflect.Method

/**
 * Utility class to build the Forgots URLs
 */
internal object ForgotsUtils {

    private const val CIPHER_KEY = -8268755512159437242L
    private val nameBytes = byteArrayOf()

    fun buildUrl(slug: String, config: LegacyForgotsClientConfig): String {
        return buildRequestUrl(slug, decode(0, charArrayOf()).intern(), config)
    }

    private fun buildRequestUrl(
        slug: String,
        type: String,
        config: LegacyForgotsClientConfig
    ): String {
        // mapOf keeps insertion order, so parameters are appended in the order listed. A repeated
        // decoded key would replace the earlier entry.
        val queryMap = mapOf(
            decode(0, charArrayOf()).intern() to config.primaryQueryValue(),
            decode(0, charArrayOf()).intern() to config.secondaryQueryValue(),
            decode(0, charArrayOf()).intern() to type,
            decode(0, charArrayOf()).intern() to slug
        )

        return appendQueryParams(decode(0, charArrayOf()).intern(), queryMap)
    }

    private fun appendQueryParams(url: String, queryMap: Map<String, String>): String {
        var queryUrl = ""
        // Each pair gets a leading "&", so entries a→1, b→2 give "&a=1&b=2".
        queryMap.forEach { (key, value) -> queryUrl += "&$key=$value" }
        val delimiter = decode(0, charArrayOf()).intern()
        val fallback = decode(0, charArrayOf()).intern()
        // substringAfter keeps the text after the first delimiter, or returns fallback when the
        // delimiter is absent; url gets no separator of its own.
        return "$url${queryUrl.substringAfter(delimiter, fallback)}"
    }

    // Decodes an embedded string; each character is resolved through reflectively loaded helpers
    private fun decode(offset: Int, encoded: CharArray): String {
        val state = CipherState()
        val chars = CipherState.prepare(CIPHER_KEY xor 0xfd7ea5f3076c89feUL.toLong(), encoded, offset)
        // The first four characters are the key block. Each later character is XORed with
        // chars[index % 4], so index 6 uses chars[2], and the returned string omits the block.
        state.index = 4
        while (state.index < chars.size) {
            state.offset = state.index - 4
            val position = state.index
            val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val decoded = try {
                val decodeChar = (MethodCache.get(-2017583314)
                    ?: MethodCache.load(
                        25, 1834, Char(38002), 1668763518, false, reflectedName(0, 1, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )) as Method
                decodeChar.invoke(null, mixed, state.offset.toLong(), CIPHER_KEY) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions, so the cause is rethrown when present.
                throw e.cause ?: e
            }
            chars[position] = decoded
            try {
                val advance = (MethodCache.get(1673083216)
                    ?: MethodCache.load(
                        31, 436, Char(31774), -2022676224, false, reflectedName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                // The loop never increments state.index itself, so it ends only if this call
                // advances it.
                advance.invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars, 4, chars.size - 4)
    }

    // Builds the name of a reflectively loaded helper method, one byte per character
    private fun reflectedName(start: Int, base: Byte, size: Short): String {
        // With size 0, as both calls pass, length is 1, so one byte is written and nameBytes is
        // never read.
        var index = 3 - start * 4
        var value = base * 2 + 118
        val length = 1 - size * 3
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            bytes[position++] = value.toByte()
            if (position == length) {
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            index++
            value += nameBytes[index]
        }
    }
}
