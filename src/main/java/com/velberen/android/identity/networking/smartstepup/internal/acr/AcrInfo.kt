/*
 * Holds an optional set of ACR values and an optional raw ACR level, with equality and hashing
 * based on both fields. Its toString builds text from two character slices that a private
 * companion routine produces. That routine maps every source char through a reflectively resolved
 * static method and copies out a slice. It can then rework each char with a mask-chosen method
 * that also sees the previous output char. After that it rotates, reverses and subtracts a shift,
 * always in that order. decodeName supplies names for those lookups by summing bytes from a table.
 */
package com.velberen.android.identity.networking.smartstepup.internal.acr

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Both fields default to null, so two instances built with no arguments are equal and both hash to
 * 0.
 */
class AcrInfo(

    /**
     * The ACR values.  Null when not set
     */
    val acrValues: AcrValues? = null,

    /**
     * The raw ACR level.  Null when not set
     */
    val acrLevel: Int? = null
) {

    companion object {
        private val NAME_TABLE = byteArrayOf()
        private val ENCODED_CHARS = charArrayOf()

        // Decodes a slice of ENCODED_CHARS described by params into out[0]
        private fun decode(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val cursor = IconCompatParcelizer()
            // params must hold at least four entries, and offset plus length must stay within
            // ENCODED_CHARS, or the arraycopy below throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            try {
                val source = ENCODED_CHARS
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    // The lookup by key is tried first, and the longer resolution runs only when
                    // it returns null. The whole source array is mapped, not just the slice used
                    // later.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 40,
                            Color.blue(0) + 118,
                            (31112 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    mapped[index] = (method as Method).invoke(null, source[index].code) as Char
                }

                var chars = CharArray(length)
                System.arraycopy(mapped, offset, chars, 0, length)
                // A null mask skips the per-char step entirely. A non-null mask needs at least
                // length entries.
                if (mask != null) {
                    val decoded = CharArray(length)
                    cursor.ArtificialStackFrames = 0
                    var previous = '\u0000'
                    while (cursor.ArtificialStackFrames < length) {
                        val position = cursor.ArtificialStackFrames
                        val current = chars[cursor.ArtificialStackFrames]
                        if (mask[cursor.ArtificialStackFrames].toInt() == 1) {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 36,
                                    532 - (android.os.Process.myTid() shr 22),
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    1183427351,
                                    false,
                                    decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - TextUtils.indexOf("", ""),
                                    345 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    (3706 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                    -602303692,
                                    false,
                                    decodeName(0, 0, 1),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // Feeding each output char into the next call chains the results, so
                        // changing one char changes every char after it.
                        previous = decoded[cursor.ArtificialStackFrames]
                        // Nothing else in this loop increments cursor.ArtificialStackFrames, so
                        // the loop ends only if this reflective call advances it.
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (advance == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                31 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                TextUtils.lastIndexOf("", '0') + 254,
                                (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                    chars = decoded
                }
                // This rotates left by rotation, which must not exceed length. For example, with
                // length 5 and rotation 2, "abcde" gives split 3; "ab" moves to positions 3–4 and
                // "cde" to 0–2, giving "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so swapping these two steps would change the
                // output.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                        cursor.ArtificialStackFrames++
                    }
                    chars = reversed
                }
                // The shift is subtracted from each char code. For example, a shift of 3 turns 'd'
                // into 'a'.
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        chars[cursor.ArtificialStackFrames] = chars[cursor.ArtificialStackFrames] - shift
                        cursor.ArtificialStackFrames++
                    }
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions in InvocationTargetException, so rethrowing
                // the cause surfaces the underlying error instead.
                throw e.cause ?: e
            }
        }

        // Builds a method name from NAME_TABLE
        private fun decodeName(start: Byte, count: Short, base: Byte): String {
            // Reading starts at start * 3 + 4 and takes size − 1 table entries.
            var index = start * 3 + 4
            val size = count * 2 + 1
            val table = NAME_TABLE
            // With count 0 the size is 1, so the result is a single char with code 106 − base and
            // NAME_TABLE is never read.
            var value = 106 - base
            val result = ByteArray(size)
            var position = 0
            while (true) {
                result[position++] = value.toByte()
                if (position == size) {
                    // Masking with 0xff keeps byte values 128–255 from sign-extending into large
                    // char codes.
                    return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Table bytes are signed, so each step can move the running value down as well as
                // up.
                value += table[index++]
            }
        }
    }

    override fun toString(): String {
        // decode returns its result through slot 0 of this one-element array rather than as a
        // return value.
        val prefix = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), true, intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(acrValues)
        val separator = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), false, intArrayOf(), separator)
        // The result is prefix, acrValues, separator, acrLevel and a closing parenthesis; a null
        // field appends as "null".
        return builder.append((separator[0] as String).intern()).append(acrLevel).append(')').toString()
    }

    override fun hashCode(): Int {
        // Null fields count as 0. For example, a null acrValues with acrLevel 2 gives 0 * 31 + 2 =
        // 2.
        var result = if (acrValues == null) 0 else acrValues.hashCode()
        result = result * 31 + if (acrLevel == null) 0 else acrLevel.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        else if (other !is AcrInfo)
            return false

        // Two nulls compare equal here, and non-null acrValues are compared with their own equals.
        return this.acrValues == other.acrValues && this.acrLevel == other.acrLevel
    }

}
