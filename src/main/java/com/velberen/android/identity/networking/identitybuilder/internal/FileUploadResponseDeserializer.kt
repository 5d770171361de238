/*
 * Turns a complete file-upload response into a FileUploadResponse by handing four handlers to
 * parseCompleteResponse: payload check, success parse, error parse, and a fallback for anything
 * else. The fallback builds its message from two strings made by decodeString. decodeString turns
 * a char array into a string, one character at a time, through two reflectively loaded helpers
 * held by MethodCache. decodeName builds the method name for those helpers from NAME_BYTES.
 */
package com.velberen.android.identity.networking.identitybuilder.internal

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.identitybuilder.data.FileUploadResponse
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import protection.CipherState
import protection.MethodCache
import java.io.IOException
import java.lang.reflect.Method

/**
 * The fallback handler gets the status code and raw body. It returns an Unexpected error that
 * carries the status code and an IOException whose message is prefix, status code, a second
 * decoded string and the body, in that order.
 */
internal class FileUploadResponseDeserializer: ResponseDeserializer<FileUploadResponse>({ complete ->
    parseCompleteResponse(
        complete,
        { text -> checkPayload(text) },
        { json, _ -> parseSuccessResponse(json) },
        { json, statusCode -> parseErrorResponse(json, statusCode) },
        { statusCode, body ->
            val prefix = decodeString(TextUtils.indexOf("", "", 0) + 1, charArrayOf()).intern()
            val builder = StringBuilder(prefix).append(statusCode)
            val message = builder.append(decodeString(1 - TextUtils.indexOf("", ""), charArrayOf()).intern())
                .append(body).toString()
            FileUploadResponse.Error.Unexpected(statusCode, IOException(message))
        }
    )
}) {
    companion object {
        /**
         * Used twice in decodeString: XORed with a fixed constant as the key passed to
         * CipherState.decrypt, and passed unchanged as the third argument to the first helper.
         */
        private const val CIPHER_KEY = 4810576716519735951L

        /**
         * This array is empty, so decodeName can only return without reading it when the first
         * byte it writes is also the last.
         */
        private val NAME_BYTES = byteArrayOf()

        // Decrypts an encoded string; each character is resolved through reflectively loaded helpers.
        private fun decodeString(seed: Int, encoded: CharArray): String {
            val state = CipherState()
            val chars = CipherState.decrypt(CIPHER_KEY xor 0xfd7ea5f3076c89feuL.toLong(), encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each character from index 4 onward is XORed with one of the first four, picked
                // by index % 4; for example, index 6 uses chars[2] and index 9 uses chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                val decoded: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The helper is looked up by a fixed id and only built through
                    // MethodCache.load when the cache returns null.
                    var method: Any? = MethodCache.cached(-2017583314)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val classIndex = 26 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        val nameOffset = 1834 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val seedChar = (38002 - TextUtils.indexOf("", "", 0)).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodCache.load(
                            classIndex, nameOffset, seedChar, 1668763518, false,
                            decodeName(zero.toShort(), one.toInt(), (one - 1).toByte().toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The loop body never increments state.index itself, so moving to the next
                    // character depends on this helper updating the shared CipherState.
                    var method: Any? = MethodCache.cached(1673083216)
                    if (method == null) {
                        val classIndex = 31 - View.getDefaultSize(0, 0)
                        val nameOffset = 435 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val seedChar = (31774 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        val zero: Byte = 0
                        val same = zero
                        method = MethodCache.load(
                            classIndex, nameOffset, seedChar, -2022676224, false,
                            decodeName(zero.toShort(), same.toInt(), same.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Result length is chars.size - 4; an input of four or fewer decrypted characters
            // yields an empty string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(start: Short, seed: Int, length: Short): String {
            val source = NAME_BYTES
            var index = 4 - start * 2
            val count = length * 2
            var value = seed * 2 + 118
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            if (source == null) {
                var next = index
                next++
                position = -1
                value = index + last
                index = next
            }
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // This String constructor puts each byte in a char's low eight bits, with zero
                    // as the high byte.
                    return java.lang.String(out, 0).toString()
                }
                val b = source[index]
                index++
                value = b + value
            }
        }
    }
}
