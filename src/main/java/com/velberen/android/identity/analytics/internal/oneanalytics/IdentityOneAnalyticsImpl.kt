/*
 * Sends identity analytics events to an AnalyticsHandler, together with up to three extra string
 * values. track converts the event, logs it, waits for handlerProvider to supply a handler and
 * then sends the event with the map from buildExtrasMap. buildExtrasMap calls each extra provider
 * once per event. The map keys and the log message are built at run time by decode, a
 * pair-substitution decoder. decode's grid entries and grid width pass through unmaskChar.
 * unmaskChar, locatePair and sameColumnIndex each call a helper method looked up through
 * MethodCache, using a name assembled by methodName.
 */
package com.velberen.android.identity.analytics.internal.oneanalytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.analytics.analytic.AnalyticsHandler
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import stringcipher.CipherState
import stringcipher.MethodCache

/**
 * All four providers are suspend lambdas called on every track, so handler and extras are fetched
 * fresh for each event rather than captured once.
 */
internal class IdentityOneAnalyticsImpl(
    private val handlerProvider: suspend () -> AnalyticsHandler,
    private val requiredExtraProvider: suspend () -> String,
    private val optionalExtraProvider: suspend () -> String?,
    private val secondaryExtraProvider: suspend () -> String?,
    logger: IdentityLogger
) : IdentityOneAnalytics {
    /**
     * Lazy, so classLogger runs on the first log call inside track rather than during
     * construction.
     */
    private val logger by lazy { logger.classLogger(this::class) }

    override suspend fun track(analytic: IdentityAnalytic) {
        val oneAnalytic = analytic.toAnalytic()
        // The sign of the maximum volume is folded into the decode length as -1, 0 or 1.
        val maxVolume = AudioTrack.getMaxVolume()
        logger.verbose(
            decode(
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 27,
                (68 - View.resolveSize(0, 0)).toByte(),
                charArrayOf()
            ).intern(),
            oneAnalytic
        )
        // Kotlin evaluates the receiver first, so handlerProvider is awaited before the extras are
        // built. An exception from any provider leaves track and nothing is sent.
        handlerProvider().send(oneAnalytic, buildExtrasMap())
    }

    private suspend fun buildExtrasMap(): Map<String, String> {
        val maxVolume = AudioTrack.getMaxVolume()
        // Null optional and secondary values become empty strings here so the filter below can
        // drop them. If two decoded keys were equal, mapOf would keep only the later entry.
        val pairs = mapOf(
            decode(
                (Process.myPid() shr 22) + 8,
                ((Process.myTid() shr 22) + 89).toByte(),
                charArrayOf()
            ).intern() to requiredExtraProvider(),
            decode(
                TextUtils.indexOf("", '0', 0) + 10,
                (TextUtils.getTrimmedLength("") + 65).toByte(),
                charArrayOf()
            ).intern() to (optionalExtraProvider() ?: ""),
            decode(
                Color.rgb(0, 0, 0) + 16777234,
                (79 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte(),
                charArrayOf()
            ).intern() to (secondaryExtraProvider() ?: "")
        )
        // Example: required "a", optional null and secondary "b" give a map with two entries. An
        // empty required value is dropped as well.
        return pairs.filter { it.value.isNotEmpty() }
    }

    private companion object {
        // Source bytes for the names of the reflectively resolved helper methods.
        private val methodNameData = byteArrayOf()
        /**
         * Only its lowest bit is read, as the start value in locatePair.
         */
        private const val METHOD_NAME_FLAGS = 95
        private val substitutionTable = charArrayOf()
        /**
         * Not used directly: unmaskChar turns it into the grid width used for row and column
         * arithmetic.
         */
        private const val ENCODED_TABLE_WIDTH = '\ucfcc'

        // Decodes a string stored as character pairs in a substitution grid, then unmasks it with XOR.
        private fun decode(length: Int, key: Byte, encoded: CharArray): String {
            val state = CipherState()
            // Rebuilt on every decode call, with one reflective unmaskChar call per grid entry.
            val table = CharArray(substitutionTable.size) { unmaskChar(substitutionTable[it]) }
            val width = unmaskChar(ENCODED_TABLE_WIDTH).code
            val decoded = CharArray(length)
            var pairedLength = length
            // An odd length leaves one trailing char outside the pairs; it is shifted back by key
            // alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = encoded[pairedLength] - key.toInt()
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Identical pairs are not looked up in the grid; both chars are only shifted
                    // by key.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = state.firstChar - key.toInt()
                        decoded[state.index + 1] = state.secondChar - key.toInt()
                    } else {
                        // The later branches read the row and column fields of state, so they
                        // depend on this call having set them. A result equal to secondColumn
                        // selects the same-column case.
                        val position = locatePair(state, width)
                        if (position == state.secondColumn) {
                            // Only the first char's index comes from the helper; the second is
                            // taken directly from its row and column.
                            val firstIndex = sameColumnIndex(state, width)
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns one step back.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            // Adding width before the modulus keeps the result non-negative. With
                            // width 5, column 0 becomes (0 + 4) % 5 = 4 and wraps to the last
                            // column, and column 3 becomes 2.
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle: swap the columns of the two characters.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            // Example with width 5, rows 1 and 3 and columns 0 and 2: the first
                            // index is 1*5 + 2 = 7 and the second is 3*5 + 0 = 15.
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // pairedLength is always even, so index + 1 stays inside the paired range.
                    state.index += 2
                }
            }
            // The XOR mask covers every position, including the odd trailing char and identical
            // pairs.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        private fun unmaskChar(value: Char): Char {
            try {
                val args = arrayOf<Any>(value.code)
                // The fixed key selects this helper's cache slot. The method is resolved from the
                // arguments below only when the cache returns null.
                var method = MethodCache.cachedMethod(-1302920988)
                if (method == null) {
                    val start = methodNameData.size.toByte()
                    val offset = (start - 4).toByte()
                    method = MethodCache.resolveMethod(
                        41 - TextUtils.getOffsetBefore("", 0),
                        1218 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        1453215924,
                        false,
                        methodName(start.toShort(), offset, offset.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // A null receiver means the helper is invoked as a static method, and its result
                // must be a Char.
                return (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exception in InvocationTargetException, so
                // the cause is rethrown to surface the real error.
                throw e.cause ?: e
            }
        }

        private fun locatePair(state: CipherState, width: Int): Int {
            try {
                val args = arrayOf<Any>(
                    state, state, width, state, state, width, state, state, width, state, state, width, state
                )
                var method = MethodCache.cachedMethod(655524774)
                if (method == null) {
                    // 95 is odd, so start is 1 and offset is 0.
                    val start = (METHOD_NAME_FLAGS and 1).toByte()
                    val offset = (start - 1).toByte()
                    method = MethodCache.resolveMethod(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23,
                        1925 - ImageFormat.getBitsPerPixel(0),
                        (View.MeasureSpec.getMode(0) + 4345).toChar(),
                        -1009003530,
                        false,
                        methodName(start.toShort(), offset, offset.toInt()),
                        arrayOf<Class<*>>(
                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                            Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                            Any::class.java, Any::class.java, Int::class.java, Any::class.java
                        )
                    )
                }
                // The thirteen arguments must match the parameter types listed above in order, or
                // invoke fails with an argument error.
                return (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun sameColumnIndex(state: CipherState, width: Int): Int {
            try {
                val args = arrayOf<Any>(
                    state, state, width, width, state, state, width, width, state, width, state
                )
                var method = MethodCache.cachedMethod(41266691)
                if (method == null) {
                    // Start and offset are both zero, so methodName is asked for a count of zero.
                    val start = 0.toByte()
                    val offset = start
                    method = MethodCache.resolveMethod(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 68,
                        View.resolveSizeAndState(0, 0, 0) + 1150,
                        (41096 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        -423821741,
                        false,
                        methodName(start.toShort(), offset, offset.toInt()),
                        arrayOf<Class<*>>(
                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                            Int::class.java, Any::class.java
                        )
                    )
                }
                return (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun methodName(start: Short, offset: Byte, count: Int): String {
            // Each output byte is a running sum: it starts at 121 - 2*start and adds successive
            // data bytes from index 4 - 2*offset.
            var dataIndex = 4 - offset * 2
            val data = methodNameData
            var value = 121 - start * 2
            // The name has count*4 + 1 chars. A count of 0 yields a single char without reading
            // any data.
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low eight bits of the running sum, so the sum wraps around
                // modulo 256.
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Example with offset 0 and count 1: five bytes are produced, ending after data[4]
                // through data[7] have been added in turn.
                value += data[dataIndex]
                dataIndex++
                index++
            }
        }
    }
}
