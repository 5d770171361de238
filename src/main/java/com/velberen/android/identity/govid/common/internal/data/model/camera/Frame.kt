/*
 * Frame bundles one camera image buffer with its resolution, index and seed value, and gives it
 * value semantics: equals and hashCode both look at the buffer's contents rather than its
 * identity. toString hands the frame to describe, which assembles a labelled summary. Each label
 * comes from decode, which rebuilds a string one character at a time through Method objects that
 * it looks up and calls reflectively. decodeName supplies the member names for those lookups.
 */
package com.velberen.android.identity.govid.common.internal.data.model.camera

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import decoder.DecoderState
import o.MediaBrowserCompat
import java.lang.reflect.Method

class Frame(
    private val rawResolution: Resolution,
    val data: ByteArray,
    val frameIndex: Int,
    val seedValue: Int
) {
    val resolution: Resolution
        get() = rawResolution

    val flippedResolution: Resolution
        get() = if (frameIndex.rem(180) != 0) rawResolution.flip() else rawResolution


    /**
     * The data array is compared by content, so two frames holding separate arrays with the same
     * bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Frame) return false
        if (other.rawResolution != rawResolution) return false
        if (!other.data.contentEquals(data)) return false
        return other.frameIndex == frameIndex && other.seedValue == seedValue
    }

    override fun hashCode(): Int {
        var result = rawResolution.hashCode()
        // contentHashCode matches the content-based equals, so equal frames always produce the
        // same hash.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + frameIndex.hashCode()
        result = 31 * result + seedValue.hashCode()
        return result
    }

    override fun toString(): String {
        return describe(arrayOf<Any?>(this), 793941847, -793941847, System.identityHashCode(this)) as String
    }

    companion object {
        private val NAME_TABLE = byteArrayOf()
        private const val TABLE_MARKER = 27
        private const val CIPHER_KEY = 4549444439272126287L

        @JvmStatic
        fun describe(args: Array<Any?>, dispatchKey: Int, dispatchCheck: Int, callerHash: Int): Any {
            // args[0] must be a Frame, or this cast throws ClassCastException.
            val frame = args[0] as Frame

            val prefix = arrayOfNulls<Any>(1)
            decode(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), prefix)
            // Each label is written by decode into a one-element array, then interned and
            // appended. The parts follow a fixed order: resolution, data size, index, seed, then a
            // closing brace.
            val builder = StringBuilder((prefix[0] as String).intern()).append(frame.rawResolution)

            val uptime = SystemClock.uptimeMillis()
            val uptimeSign = if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1
            val dataLabel = arrayOfNulls<Any>(1)
            decode(uptimeSign, charArrayOf(), dataLabel)
            // Only the byte count is appended, so the text stays short however large the buffer
            // is.
            val builder1 = builder.append((dataLabel[0] as String).intern()).append(frame.data.size)

            val indexLabel = arrayOfNulls<Any>(1)
            decode(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf(), indexLabel)
            val builder2 = builder1.append((indexLabel[0] as String).intern()).append(frame.frameIndex)

            val uptime1 = SystemClock.uptimeMillis()
            val uptimeSign1 = if (uptime1 < 0L) -1 else if (uptime1 == 0L) 0 else 1
            val seedLabel = arrayOfNulls<Any>(1)
            decode(uptimeSign1, charArrayOf(), seedLabel)
            return builder2.append((seedLabel[0] as String).intern()).append(frame.seedValue).append('}')
                .toString()
        }

        // Decodes an encrypted string literal into out[0], resolving the per-character
        // transform and the state-advance step reflectively.
        private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
            val state = DecoderState()
            val decoded = DecoderState.unpack(CIPHER_KEY xor 0xfd7ea5f3076c89feuL.toLong(), chars, length)
            // The first four characters act as a key prefix and are never transformed. For
            // example, at index 6 the character is XORed with decoded[2] and gets offset 2.
            state.index = 4
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                try {
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    // When the lookup returns null, the Method is built from these arguments. Its
                    // three long parameter types match the later invoke with mixed, offset and
                    // key.
                    if (transform == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        val zero: Byte = 0
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            26 - volumeSign,
                            View.MeasureSpec.getSize(0) + 1834,
                            (38002 - KeyEvent.keyCodeFromString("")).toChar(),
                            1668763518,
                            false,
                            decodeName(zero, zero.toShort(), (zero + 1).toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    decoded[position] = (transform as Method).invoke(null, mixed, offset, key) as Char

                    // The loop body never increments state.index itself, so progress through the
                    // array depends on this call.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advance == null) {
                        val zero: Byte = 0
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 31,
                            KeyEvent.getDeadChar(0, 0) + 436,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31774).toChar(),
                            -2022676224,
                            false,
                            decodeName(zero, zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown errors, so the underlying cause is rethrown
                    // when there is one.
                    throw e.cause ?: e
                }
            }
            // The four prefix characters are dropped from the result.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a short reflective member name from NAME_TABLE.
        private fun decodeName(b: Byte, s: Short, s1: Short): String {
            var source = 4 - b * 3
            val scaled = s * 4
            val table = NAME_TABLE
            var value = s1 * 2 + 118
            // The buffer holds 1 - 4*s bytes. The loop writes one byte per pass and stops once pos
            // equals last; each later byte is the previous value minus the next table entry.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            if (table == null) {
                var next = source
                next++
                pos = 0
                value = -source + last
                source = next
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                pos++
                val step = table[source]
                source++
                value = -step + value
            }
        }
    }
}
