/*
 * Pairs a client boot time with a server date and gives them a readable text form. The data class
 * supplies equality, hashing and copying over both fields. toString is overridden to join a
 * decoded prefix, the boot time, a decoded separator, the date and a closing parenthesis. Those
 * text pieces come from decode, which unscrambles a char array with the companion's keys. Its
 * per-character steps run through reflected methods whose names buildName assembles.
 */
package com.velberen.android.identity.dpop.implementation.internal.serverDate

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import cipher.Permutation
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.util.Date

internal data class ServerDateClientBootTimePair(
    val clientBootTime: Long,
    val serverDate: Date,
) {

    override fun toString(): String {
        // Color.blue(0) is 0, so the prefix is decoded at offset 0; intern returns the pooled copy
        // of the decoded text.
        val builder = StringBuilder(decode(Color.blue(0), charArrayOf()).intern()).append(clientBootTime)
        return builder.append(decode(TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern())
            .append(serverDate)
            .append(')')
            .toString()
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 135
        private const val CIPHER_KEY = -6438450515120719812L

        // Decodes an encrypted string literal; the cipher steps are resolved by reflection.
        private fun decode(offset: Int, encoded: CharArray): String {
            val state = Permutation()
            // The array is permuted with CIPHER_KEY XORed by a second constant, while each
            // per-character step below gets CIPHER_KEY itself; the first four chars of the result
            // act as a header.
            val chars = Permutation.permute(CIPHER_KEY xor 0xfd7ea5f3076c89feUL.toLong(), encoded, offset)
            state.index = 4
            // state.index is not incremented here; it advances only through the second reflected
            // call, which receives state as both arguments.
            while (state.index < chars.size) {
                state.position = state.index - 4
                // The slot is captured before the reflected calls, so the decoded char is written
                // to this index even if those calls change state.
                val target = state.index
                // Each char past the header is XORed with header char index % 4, e.g. index 6 uses
                // chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = CIPHER_KEY
                val decoded = try {
                    // If the lookup gives null, a second overload is called with a built name and
                    // three long parameter types; the result is cast to Method and invoked
                    // statically.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        // 135 and 1 is 1, so first is 1 and second is 0, giving buildName a count
                        // of 0 and a start of -1.
                        val first = (NAME_SEED and 1).toByte()
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - KeyEvent.keyCodeFromString(""),
                            1834 - TextUtils.getTrimmedLength(""),
                            (Gravity.getAbsoluteGravity(0, 0) + 38002).toChar(),
                            1668763518,
                            false,
                            buildName(first, second.toShort(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                            ),
                        )
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception, so its cause is rethrown when present,
                    // otherwise the caught throwable itself.
                    throw e.cause ?: e
                }
                chars[target] = decoded
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val touchSlopPart = (ViewConfiguration.getWindowTouchSlop() shr 8) + 31
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // frictionPart is 437 minus the sign of the scroll friction: 436 if
                        // positive, 437 if zero, 438 if negative.
                        val frictionPart = 437 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val mirrorPart = (31822 - AndroidCharacter.getMirror('0').code).toChar()
                        // Both bytes are 0, so buildName again gets count 0 and start -1.
                        val first: Byte = 0
                        val second: Byte = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            touchSlopPart,
                            frictionPart,
                            mirrorPart,
                            -2022676224,
                            false,
                            buildName(first, second.toShort(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-char header; an input of exactly four chars yields an empty string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved method from NAME_BYTES.
        private fun buildName(base: Byte, count: Short, start: Int): String {
            val bytes = NAME_BYTES
            // Count 0 gives length 1, so the loop writes one byte and returns before it ever reads
            // NAME_BYTES.
            val length = count * 4 + 1
            var index = start + 4
            // The first byte is base * 2 + 118, e.g. 120 for base 1; each later byte subtracts
            // bytes[index], with index starting at start + 5.
            var value = base * 2 + 118
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == length) {
                    // Each byte becomes one char under ISO-8859-1.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -bytes[index]
                pos = next
            }
        }
    }
}
