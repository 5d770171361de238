/*
 * Holds a pair of glare limits, an upper one defaulting to 0.99 and a lower one defaulting to
 * 0.005, with value equality, hashing and a text form. toString builds its text from two pieces
 * that the companion's decodeString writes into a one-slot array. decodeString first maps a
 * character table through a cached reflected method, then gets an offset from a second one. It
 * then reads its input from last to first, turning each entry into a table char shifted by the key
 * and minus the offset. equals and hashCode both look at the two thresholds only, so they stay
 * consistent.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign
import runtime.DecodeState
import runtime.MethodCache

/**
 * Both thresholds are read-only properties fixed at construction, so equal instances stay equal
 * and keep the same hash.
 */
internal class GlareThresholds(
    val upperThreshold: Double = 0.99,
    val lowThreshold: Double = 0.005
) {
    companion object {
        private val emptyBytes = byteArrayOf()

        /**
         * Base table that decodeString maps entry by entry and then indexes by input value plus or
         * minus the key.
         */
        private val reflectionChars: CharArray = charArrayOf()

        /**
         * Argument for the cached offset method, whose Int result is subtracted from every decoded
         * char.
         */
        private val magicNumber = 1089839315

        /**
         * useBytes is tested before useChars, and the first true flag decides which input array
         * decodeString reads.
         */
        private val useChars = true
        private val useBytes = true

        /**
         * Writes its result into out[0] rather than returning it; whichever of bytes, chars or
         * indexes the flags select must be non-null, or the !! throws.
         */
        private fun decodeString(key: Int, indexes: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // Every table entry is first passed through a reflected char mapping.
            var table: CharArray = reflectionChars
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                val value = try {
                    // MethodCache.find is tried first, and resolve is called only when find
                    // returns null.
                    val method = MethodCache.find(-266190856)
                        ?: MethodCache.resolve(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 26,
                            TextUtils.lastIndexOf("", '0', 0) + 2201,
                            (55234 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            350973864,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the original error, or e itself when there is
                    // no cause.
                    throw e.cause ?: e
                }
                mapped[i] = value
            }
            // Later lookups index the mapped table, not the raw one.
            table = mapped

            // Computed once per call and applied to every output char.
            val offset = try {
                val method = MethodCache.find(1596886212)
                    ?: MethodCache.resolve(
                        TextUtils.indexOf("", '0') + 41,
                        View.resolveSize(0, 0) + 118,
                        (KeyEvent.keyCodeFromString("") + 31112).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, magicNumber) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            var decoded: CharArray

            if (useBytes) {
                val workingSet = DecodeState()
                workingSet.second = bytes!!.size
                decoded = CharArray(workingSet.second)
                workingSet.index = 0
                // Output runs in reverse: with 3 input bytes, decoded[0] comes from bytes[2] and
                // decoded[2] from bytes[0]. The loop never increments index itself, so it ends
                // only if the reflected call advances it.
                while (workingSet.index < workingSet.second) {
                    // Bytes are signed, so a byte of -3 with key 127 reads table[124], and that
                    // char's code minus offset becomes the output char.
                    decoded[workingSet.index] =
                        (table[bytes[workingSet.second - 1 - workingSet.index] + key].code - offset).toChar()
                    // The reflected helper steps the decode state.
                    try {
                        val method = MethodCache.find(-48914213)
                            ?: MethodCache.resolve(
                                34 - TextUtils.getTrimmedLength(""),
                                TextUtils.indexOf("", "", 0, 0) + 1983,
                                (Color.alpha(0) + 8567).toChar(),
                                433909899,
                                false,
                                buildMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, workingSet, workingSet)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The early return keeps the other branches from overwriting out[0].
                out[0] = String(decoded)
                return
            }

            if (useChars) {

                val workingSet = DecodeState()

                workingSet.second = chars!!.size
                decoded = CharArray(workingSet.second)

                workingSet.index = 0
                while (workingSet.index < workingSet.second) {
                    decoded[workingSet.index] =
                        (table[chars[workingSet.second - 1 - workingSet.index].code - key].code - offset).toChar()
                    try {
                        val method = MethodCache.find(-48914213)
                            ?: MethodCache.resolve(
                                View.getDefaultSize(0, 0) + 34,
                                1983 - Color.argb(0, 0, 0, 0),
                                (View.MeasureSpec.getMode(0) + 8567).toChar(),
                                433909899,
                                false,
                                buildMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, workingSet, workingSet)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            // Unlike the two branches above, this one advances its cursor directly and takes the
            // key away from each index.
            val workingSet = DecodeState()

            workingSet.second = indexes!!.size
            decoded = CharArray(workingSet.second)

            workingSet.index = 0
            while (workingSet.index < workingSet.second) {
                decoded[workingSet.index] =
                    (table[indexes[workingSet.second - 1 - workingSet.index] - key].code - offset).toChar()
                workingSet.index++
            }

            out[0] = String(decoded)
            return
        }

        /**
         * Builds count*4+1 bytes: the first is seed*3+104, and each following one is the previous
         * value minus the next emptyBytes entry, with reads starting at index 4-2*start.
         */
        private fun buildMethodName(count: Int, start: Short, seed: Short): String {
            val last = count * 4
            var value = seed * 3 + 104
            val source = emptyBytes
            var sourceIndex = 3 - start * 2
            val result = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                sourceIndex++
                result[index] = value.toByte()
                // The check comes before any read, so with count 0 the result is a single byte and
                // emptyBytes is never touched.
                if (index == last) {
                    // Each byte becomes the char with the same unsigned value.
                    return String(result, Charsets.ISO_8859_1)
                }
                // toByte keeps only the low 8 bits, so the running value may grow past the byte
                // range without error.
                value = -source[sourceIndex] + value
            }
        }
    }

    override fun toString(): String {
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // CPU time is never negative, so its sign is 0 or 1, giving a key of 128 at zero time and
        // 127 once any time has accrued.
        val prefixKey = 128 - elapsedCpuTime.sign

        val out = arrayOfNulls<Any>(1)

        decodeString(
            prefixKey,
            null,
            byteArrayOf(),
            null,
            out
        )

        // intern returns the pooled instance of equal content, so repeat calls share one prefix
        // object.
        val prefix = (out[0] as String).intern()

        val stringBuilder = StringBuilder(prefix).append(upperThreshold)

        // Any drawing cache limit below 2^24 shifts to 0, giving a key of 127.
        val separatorKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127

        val separatorOut = arrayOfNulls<Any>(1)

        decodeString(
            separatorKey,
            null,
            byteArrayOf(),
            null,
            separatorOut
        )

        val separator = (separatorOut[0] as String).intern()

        // Doubles append through Double.toString, so the defaults show as 0.99 and 0.005 between
        // the prefix, the separator and the closing parenthesis.
        return stringBuilder.append(separator).append(
            lowThreshold
        ).append(')').toString()
    }

    override fun hashCode(): Int {
        val hash1 = upperThreshold.hashCode()
        val hash2 = lowThreshold.hashCode()
        // Double.hashCode works from the bit pattern, so 0.0 and -0.0 hash differently, matching
        // how equals compares them.
        return 31 * hash1 + hash2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GlareThresholds) {
            return false
        }

        // compareTo rather than == makes NaN equal NaN and keeps 0.0 apart from -0.0, which agrees
        // with hashCode.
        if (upperThreshold.compareTo(other.upperThreshold) != 0) {
            return false
        }

        return lowThreshold.compareTo(other.lowThreshold) == 0
    }
}
