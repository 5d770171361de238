/*
 * Turns a stored table of encoded chars into metadata bytes. provideBytes picks a seed, a length
 * and an offset, has decodeString rebuild a string from that stretch of encodedTable, and then
 * Base64-decodes the string's UTF-8 bytes. decodeString does its per-char work through static
 * methods that MethodCache loads by reflection, and decodeName builds the names given to that
 * loader. The table, key and counters live in the companion, so every instance shares them.
 */
package com.velberen.android.appauth3.internal.data.model.challenge

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.encryptor.Base64Jvm

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset

import kotlin.text.Charsets

import o.IntBox
import runtime.MethodCache

public class MetadataProviderImpl() : MetadataProvider {
    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 207
        private var decodeCounter: Int = 0
        private var decodeCounterMirror: Int = 1
        private var metadataCounter: Int = 0
        private var metadataCounterMirror: Int = 1
        /**
         * Filled once in init with 4048 chars; decodeString reads it at offset plus index and
         * never writes to it.
         */
        private var encodedTable: CharArray
        /**
         * Set only in init and passed unchanged, with each char, to the second helper in
         * decodeString.
         */
        private var decodeKey: Long

        init {
            val table = CharArray(4048)
            ByteBuffer.wrap("".toByteArray(Charset.forName("ISO-8859-1"))).asCharBuffer().get(table, 0, 4048)
            encodedTable = table
            decodeKey = -8178597183956901296L
        }

        // Decodes `length` chars of the encoded table, starting at `offset`, through reflectively loaded helpers
        // and stores the resulting string in out[0].
        private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            val modeCheck = 2 % 2
            val counter = IntBox()
            val decoded = LongArray(length)
            counter.value = 0
            val step = decodeCounterMirror + 83
            decodeCounter = step % 128
            val stepParity = step % 2
            // Nothing in this loop body writes counter.value except the third reflective call,
            // which receives counter as both of its arguments, so the loop ends only once that
            // call has moved counter.value up to length.
            while (counter.value < length) {
                val index = counter.value
                val encodedChar = encodedTable[offset + index]
                // Step one: a cached helper maps the char's code to a Long. When the cache lookup
                // gives null, MethodCache.loadMethod loads the helper from three values computed
                // from platform calls, a fixed number and a name from decodeName.
                val charValue: Long = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    var method: Any? = MethodCache.getCachedMethod(660603269)
                    if (method == null) {
                        val first = 29 - Process.getGidForName("")
                        val second = 771 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val third = ((Process.myTid() shr 22) + 38418).toChar()
                        // 207 and 1 is 1, so nameStart is 1 and nameEnd is 0, which makes
                        // decodeName build a one-byte name.
                        val nameStart = (nameSeed and 1).toByte()
                        val nameEnd = (nameStart - 1).toByte()
                        method = MethodCache.loadMethod(first, second, third, -1012313643, false,
                            decodeName(nameStart, nameEnd.toShort(), nameEnd), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own exception, and a
                    // throwable with no cause is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val position = index.toLong()
                val key = decodeKey
                // Step two combines the mapped value, the char's position, decodeKey and the
                // seed's code, in that argument order, into the value kept for this index.
                val mixedValue: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = key
                    args[1] = position
                    args[0] = charValue
                    var method: Any? = MethodCache.getCachedMethod(-2045371220)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodCache.loadMethod((if (packedPositionForChild < 0L) -1
                                else if (packedPositionForChild == 0L) 0 else 1) + 33,
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 191,
                            (((Process.getThreadPriority(0) + 20) shr 6) + 65160).toChar(), 1658801404, false,
                            "", arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[index] = mixedValue
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method: Any? = MethodCache.getCachedMethod(-1967682321)
                    if (method == null) {
                        val first = 17 - Gravity.getAbsoluteGravity(0, 0)
                        val second = 2182 - TextUtils.indexOf("", '0', 0, 0)
                        val third = (32849 - View.MeasureSpec.getMode(0)).toChar()
                        val nameStart = 0.toByte()
                        val nameEnd = nameStart
                        method = MethodCache.loadMethod(first, second, third, 1853807807, false,
                            decodeName(nameStart, nameEnd.toShort(), nameEnd), arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
            // Second pass: each kept Long is cut to its low 32 bits and then to its low 16 bits to
            // form a char, and the same counter helper drives this loop after counter is reset to
            // 0.
            val chars = CharArray(length)
            counter.value = 0
            // Both decode counters are written as a non-negative sum reduced % 128, so they stay
            // in 0..127.
            val nextStep = decodeCounter + 87
            decodeCounterMirror = nextStep % 128
            val nextParity = nextStep % 2
            while (counter.value < length) {
                chars[counter.value] = decoded[counter.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method: Any? = MethodCache.getCachedMethod(-1967682321)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = 18 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val second = 2183 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val third = (32850 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val nameStart = 0.toByte()
                        val nameEnd = nameStart
                        method = MethodCache.loadMethod(first, second, third, 1853807807, false,
                            decodeName(nameStart, nameEnd.toShort(), nameEnd), arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
            // The result goes back through out[0], not through a return value; with length 0 both
            // loops are skipped and the string is empty.
            out[0] = String(chars)
        }

        /**
         * Builds count * 2 + 1 bytes: the first is start * 52 + 65, and each later byte adds the
         * next byte of nameBytes, read from index 4 - offset * 2 onward, to the running value.
         * Every call in this class passes 0 as count, so only the first byte is made and nameBytes
         * is not indexed.
         */
        private fun decodeName(start: Byte, offset: Short, count: Byte): String {
            var value = start * 52 + 65
            val source: ByteArray? = nameBytes
            var position = 4 - offset * 2
            val last = count * 2
            val out = ByteArray(last + 1)
            var index = -1
            // With a null nameBytes the start value also takes the current position, and position
            // moves one step ahead.
            if (source == null) {
                value += position++
                index = -1
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // This String constructor uses the given 0 as each char's high byte and the
                    // byte as its low byte, so each byte becomes one char.
                    return java.lang.String(out, 0).toString()
                }
                val next = source!![position]
                position++
                value = next + value
            }
        }
    }

    override fun provideBytes(): ByteArray {
        val modeCheck = 2 % 2
        // metadataCounterMirror becomes metadataCounter + 43 reduced % 128; starting from 0 that
        // gives 43.
        val step = metadataCounter + 43
        metadataCounterMirror = step % 128
        val stepParity = step % 2
        // seed, length and offset are derived from platform calls; decodeString reads encodedTable
        // from offset up to offset + length, so that span has to fit inside the 4048-char table.
        val seed = (6414 - View.resolveSizeAndState(0, 0, 0)).toChar()
        val length = 4048 - TextUtils.getCapsMode("", 0, 0)
        val offset = KeyEvent.keyCodeFromString("")
        val result = arrayOfNulls<Any>(1)
        decodeString(seed, length, offset, result)
        // intern gives the pooled copy of the decoded text; its UTF-8 bytes are then handed to
        // Base64Jvm.decode with 0 as the second argument.
        val bytes = (result[0] as String).intern().toByteArray(Charsets.UTF_8)
        val decoded = Base64Jvm.decode(bytes, 0)
        // metadataCounter becomes mirror + 7 reduced % 128; after a first call with a mirror of 43
        // that is 50, and the next call computes a mirror of 93.
        val next = metadataCounterMirror + 7
        metadataCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return decoded
    }
}
