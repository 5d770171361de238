/*
 * Holds two nullable strings from a session transfer call, with equality and hashing over both and
 * a text form built around them. The fixed pieces of that text come from decode, which remaps the
 * shared character table through reflectively loaded methods, slices a range and then unmasks,
 * rotates, reverses and shifts it, in that order. buildName supplies the names for some of those
 * method loads, reading them from nameBytes.
 */
package com.velberen.android.identity.signin.universal.impl.internal

import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * The result of a session transfer service call.
 */
internal class SessionTransferServiceCallResult {

    /**
     * A plain mutable Java field with no accessor; changing it while the instance sits in a
     * hash-based collection changes hashCode and strands the entry.
     */
    @JvmField
    var primaryValue: String? = null

    @JvmField
    var secondaryValue: String? = null

    override fun toString(): String {
        // decode returns its result through a one-slot array, so each piece is read back from
        // index 0 after the call.
        val prefixResult = arrayOfNulls<Any?>(1)
        decode(byteArrayOf(), false, intArrayOf(), prefixResult)
        val prefix = (prefixResult[0] as String).intern()
        val builder = StringBuilder(prefix).append(primaryValue)
        val separatorResult = arrayOfNulls<Any?>(1)
        decode(byteArrayOf(), false, intArrayOf(), separatorResult)
        // The result reads decoded prefix, primaryValue, decoded separator, secondaryValue, then a
        // closing parenthesis; StringBuilder appends a null field as the text null.
        return builder.append((separatorResult[0] as String).intern()).append(secondaryValue).append(')').toString()
    }

    override fun hashCode(): Int {
        // Computes 31 times the first hash plus the second, counting null as 0; two null fields
        // give 0, and objects that are equal under equals always hash alike.
        return (primaryValue?.hashCode() ?: 0) * 31 + (secondaryValue?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SessionTransferServiceCallResult) {
            return false
        }
        // Kotlin's != on nullable strings compares contents and treats two nulls as equal.
        if (primaryValue != other.primaryValue) {
            return false
        }
        if (secondaryValue != other.secondaryValue) {
            return false
        }
        return true
    }

    companion object {
        // Source bytes for the names of dynamically loaded methods.
        private val nameBytes: ByteArray = byteArrayOf()

        // Encoded characters shared by all decoded strings.
        private val charTable: CharArray? = charArrayOf()

        /**
         * Decodes a string into out[0]: every table char is mapped through a loaded method, then the
         * selected range is unmasked, rotated, optionally reversed and shifted back.
         */
        private fun decode(
            mask: ByteArray?,
            reverse: Boolean,
            params: IntArray,
            out: Array<Any?>,
        ) {
            // One cursor carries the index through the unmask, reverse and shift loops, and each
            // of those loops resets ArtificialStackFrames to 0 first.
            val cursor = IconCompatParcelizer()
            // params needs at least four entries: start and length pick the slice, shift is
            // subtracted from each char at the end, and rotation moves chars from the front to the
            // back.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table: CharArray? = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val original = table[index]
                    val converted = try {
                        // The one-int conversion method is looked up by key, and it is built from
                        // platform-derived arguments only when that lookup returns null.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 39,
                                118 - View.getDefaultSize(0, 0),
                                (31112 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exceptions in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and the Throwable itself is thrown when it has no cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                    index++
                }
                table = mapped
            }
            var result = CharArray(length)
            // A start or length outside the mapped table makes arraycopy throw an
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, result, 0, length)
            // A null mask skips this step; otherwise mask needs at least length entries, and a 1
            // picks the first two-int method while any other value picks the second.
            if (mask != null) {
                val decoded = CharArray(length)
                cursor.ArtificialStackFrames = 0
                // previous starts at code 0 and then follows each decoded char, so every output
                // char depends on the one before it and positions must be handled in order.
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val position = cursor.ArtificialStackFrames
                    val current = result[cursor.ArtificialStackFrames]
                    if (mask[cursor.ArtificialStackFrames].toInt() == 1) {
                        decoded[position] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val threadMillis = SystemClock.currentThreadTimeMillis()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 36,
                                    532 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    ((if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1) - 1).toChar(),
                                    1183427351,
                                    false,
                                    buildName(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - View.MeasureSpec.getSize(0),
                                    MotionEvent.axisFromString("") + 346,
                                    (3705 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    -602303692,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[cursor.ArtificialStackFrames]
                    // Advances the cursor to the next position.
                    try {
                        // Nothing else in this loop changes ArtificialStackFrames, so the loop
                        // ends only when this call brings it up to length.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val complex = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSizeAndState(0, 0, 0) + 30,
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 253,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Rotates left: with length 5 and rotation 2, tail is 3, copy[0..1] lands in
                // result[3..4] and copy[2..4] in result[0..2], so abcde becomes cdeab; a rotation
                // above length makes tail negative and arraycopy throw.
                val tail = length - rotation
                System.arraycopy(copy, 0, result, tail, rotation)
                System.arraycopy(copy, rotation, result, 0, tail)
            }
            // This step runs after rotation, and the order changes the result: abcde rotated by 2
            // and then reversed is baedc, but reversed first and then rotated it is cbaed.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                result = reversed
            }
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    // Char minus Int yields a Char, so each code drops by shift: with shift 3, d
                    // becomes a, and codes below shift wrap around.
                    result[cursor.ArtificialStackFrames] = result[cursor.ArtificialStackFrames] - shift
                    cursor.ArtificialStackFrames++
                }
            }
            out[0] = String(result)
        }

        /**
         * Builds a method name from [nameBytes], starting at [seed] and adding the following bytes.
         */
        private fun buildName(
            seed: Byte,
            span: Byte,
            step: Short,
        ): String {
            val source = nameBytes
            // Produces span*4+1 bytes: the first is seed plus 105, and each later byte is the
            // previous one plus the next source byte, starting at source[4 - step*4]; with span 2
            // and step 0 that gives nine bytes built from source[4] through source[11].
            val last = span * 4
            var current = seed + 105
            var index = 3 - step * 4
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                result[position] = current.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char of its unsigned value, so the name has
                    // one char per byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                current = source[index] + current
            }
        }
    }
}
