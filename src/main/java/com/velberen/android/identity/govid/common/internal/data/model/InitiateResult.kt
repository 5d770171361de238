/*
 * Wraps a Command.Initiate so that equality and hashing follow the wrapped command, and builds its
 * text form from a prefix decoded at run time, then the command, then a closing parenthesis. The
 * companion's decodeChars turns a run of encodedChars into a string. It passes each character
 * through reflectively resolved methods, together with its position, the seed and a key, then
 * narrows each Long result to a char. decodeString supplies a string argument to two of those
 * lookups. The companion's counters and seed are shared by every call, and decodeChars hands back
 * its result through the caller's one-element array rather than returning it.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.IntBox

/**
 * Holds a single Command.Initiate; currentInitiate returns that same instance.
 */
internal class InitiateResult(private val initiate: Command.Initiate) {

    fun currentInitiate(): Command.Initiate {
        return initiate
    }

    override fun toString(): String {
        // decodeChars reports through out[0], so a one-slot array is allocated here and read back
        // as a String after the call.
        val out = arrayOfNulls<Any>(1)
        decodeChars(
            ((ViewConfiguration.getTouchSlop() shr 8) + 28563).toChar(),
            TextUtils.indexOf("", "", 0, 0) + 23,
            TextUtils.indexOf("", "", 0),
            out,
        )
        val prefix = (out[0] as String).intern()
        return StringBuilder(prefix).append(initiate).append(')').toString()
    }

    /**
     * Matches equals, which compares only initiate, so equal results hash alike.
     */
    override fun hashCode(): Int {
        return initiate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InitiateResult) {
            return false
        }
        // Two results are equal when their commands are equal under Command.Initiate's equals.
        return if (initiate != other.initiate) {
            false
        } else {
            true
        }
    }

    companion object {
        private val emptyBytes = byteArrayOf()
        private val xorKey = 137
        /**
         * stateA and stateB are rewritten from each other on every loop pass and stay in 0..127
         * because of the modulo.
         */
        private var stateA = 0
        private var stateB = 1
        private var obfuscationState = 0
        private var frameCounter = 1
        /**
         * decodeChars reads encodedChars at start + index, so start + count must not exceed its
         * length or get throws IndexOutOfBoundsException.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-character transform.
         */
        private var seed = 9152452491006617010L

        // Decodes `count` characters of encodedChars starting at `start` through reflectively
        // resolved helpers and stores the resulting string in out[0].
        private fun decodeChars(
            key: Char,
            count: Int,
            start: Int,
            out: Array<Any?>,
        ) {
            // IntBox holds the loop index so the reflective call at the end of each pass can see
            // and change it.
            val cursor = IntBox()
            // Holds one Long per output character; it is filled in the first loop and narrowed to
            // chars in the second.
            val decoded = LongArray(count)
            cursor.value = 0

            while (cursor.value < count) {
                stateA = (stateB + 119) % 128

                val index = cursor.value

                val encoded = encodedChars.get(start + index)
                val code = encoded.code

                val mixed = try {
                    val args = arrayOf<Any?>(code)
                    val cached = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    // A lookup by a single int is tried first; only when it yields null is the
                    // longer overload called with the parameter types the invoke below needs, here
                    // one int.
                    val method = cached ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", "") + 30,
                        TextUtils.getOffsetAfter("", 0) + 771,
                        (38417 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        -1012313643,
                        false,
                        decodeString(0, 1, 0),
                        ((arrayOf(
                            Integer.TYPE
                        ) as Array<Class<*>?>))
                    )
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original error, and the fallback keeps
                    // failures of the lookup itself.
                    throw e.cause ?: e
                }

                val indexValue = index.toLong()
                val currentSeed = seed

                // Second stage: combines the first result with the character's position, the seed
                // and the key code, all passed as arguments.
                val result = try {
                    val args = arrayOf<Any?>(
                        mixed, indexValue, currentSeed, key.code
                    )
                    val cached = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    ((cached ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 32,
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 193,
                        (View.combineMeasuredStates(0, 0) + 65160).toChar(),
                        1658801404,
                        false,
                        "",
                        arrayOf<Class<*>?>(
                            java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE
                        )
                    )) as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = result

                // Passes cursor as both arguments; nothing else in this loop changes cursor.value,
                // so the loop only ends if this call moves it toward count.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cached = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    ((cached ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        17 - Gravity.getAbsoluteGravity(0, 0),
                        2183 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (32849 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        1853807807,
                        false,
                        decodeString(0, 0, 0),
                        ((arrayOf(Any::class.java, Any::class.java)))
                    )) as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(count)
            // Reset because the first loop leaves cursor at count or beyond.
            cursor.value = 0

            while (cursor.value < count) {
                stateB = (stateA + 21) % 128
                // toInt().toChar() keeps only the low 16 bits of each Long, e.g. 65601 (0x10041)
                // becomes 0x41.
                chars[cursor.value] = decoded[cursor.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cached = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    val maxVolume = AudioTrack.getMaxVolume()
                    ((cached ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getTapTimeout() shr 16) + 17,
                        2183 - View.MeasureSpec.getSize(0),
                        (32850 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        1853807807,
                        false,
                        decodeString(0, 0, 0),
                        ((arrayOf(Any::class.java, Any::class.java)))
                    )) as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text leaves through out[0], which toString reads back.
            out[0] = String(chars)
        }

        // Builds a string of (length * 4 + 1) bytes by summing deltas from emptyBytes.
        private fun decodeString(offset: Int, base: Int, length: Int): String {
            // position starts at 4 - 2 * offset, e.g. 4 for offset 0, and indexes bytes for each
            // delta added after the first byte.
            var position = 4 - (offset * 2)
            val size = length * 4
            val bytes = emptyBytes
            // The first output byte is the low 8 bits of base * 52 + 65.
            var value = base * 52 + 65
            val result = ByteArray(size + 1)
            var index = 0
            if (bytes == null) {
                value += position
                position++
            }

            // Writes one byte per pass and returns once index reaches size, so with length 0 the
            // result is a single byte and bytes is never read.
            while (true) {
                result[index] = (value and 255).toByte()
                if (index == size) {
                    // ISO_8859_1 maps each byte to the char with the same value, in the range
                    // 0..255.
                    return String(result, Charsets.ISO_8859_1)
                }
                ++index
                value += bytes[position]
                position++
            }
        }
    }
}
