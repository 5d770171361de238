package com.velberen.android.identity.encryptor

import java.util.Base64

/**
 * Base64 on the JVM's codec, taking the flags of android.util.Base64 (DEFAULT wraps lines at 76
 * characters, NO_PADDING 1, NO_WRAP 2, URL_SAFE 8).
 */
object Base64Jvm {
    const val DEFAULT = 0
    const val NO_PADDING = 1
    const val NO_WRAP = 2
    const val URL_SAFE = 8

    /** The Base64 text of [input], on one line. */
    fun encode(input: ByteArray): String = encodeToString(input, NO_WRAP)

    fun encode(input: ByteArray, flags: Int): ByteArray = encodeToString(input, flags).toByteArray(Charsets.US_ASCII)

    fun encodeToString(input: ByteArray, flags: Int = NO_WRAP): String {
        var encoder = when {
            // URL_SAFE is checked first, so URL_SAFE, with or without NO_WRAP, gives the URL
            // alphabet on one line.
            flags and URL_SAFE != 0 -> Base64.getUrlEncoder()
            flags and NO_WRAP != 0 -> Base64.getEncoder()
            else -> Base64.getMimeEncoder(76, "\n".toByteArray())
        }
        // NO_PADDING combines with any alphabet. NO_PADDING alone (flags 1) gives wrapped MIME
        // text without '='.
        if (flags and NO_PADDING != 0) {
            encoder = encoder.withoutPadding()
        }
        val text = encoder.encodeToString(input)
        // The JVM's MIME encoder adds no final newline, so wrapped output gets one here. Empty
        // input stays empty.
        return if (flags and (NO_WRAP or URL_SAFE) == 0 && text.isNotEmpty()) "$text\n" else text
    }

    fun decode(input: String, flags: Int): ByteArray {
        // The MIME decoder skips line breaks and characters outside the alphabet. The URL decoder
        // rejects them, which is why the input is trimmed at both ends.
        val decoder = if (flags and URL_SAFE != 0) Base64.getUrlDecoder() else Base64.getMimeDecoder()
        return decoder.decode(input.trim())
    }

    fun decode(input: ByteArray, flags: Int): ByteArray = decode(String(input, Charsets.US_ASCII), flags)
}
