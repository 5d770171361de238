/*
 * Sends a consent update to a remote endpoint and turns the reply into a ConsentsResult.
 * updateConsents builds a payload, serializes it with requestSerializer, assembles a PUT request
 * whose URL and header strings come from decodeValue, runs it on the SimpleStack, and passes the
 * response to responseDeserializer. The companion object builds those strings at call time.
 * decodeValue delegates to decodeString, which maps and slices charTable, transforms each char
 * through methods found via MethodCache, then may rotate, reverse and shift the result. buildName
 * supplies the method names for two of those lookups.
 */
package com.velberen.android.identity.fixup.autolinking.network.consents

import android.media.AudioTrack
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.SimplerRequest
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

/**
 * Holds only its three collaborators and keeps no mutable state of its own.
 */
internal class ConsentsRemote(
    private val stack: SimpleStack,
    private val requestSerializer: ConsentsRequestSerializer,
    private val responseDeserializer: ConsentsResponseDeserializer,
) {
    /**
     * Returns the deserializer's value for an expected response. An error response is wrapped in
     * ConsentsResult.Failure.UnexpectedError, so reported errors come back as a result rather than
     * as an exception.
     */
    suspend fun updateConsents(
        isConsentOn: Boolean,
        enabledOrgs: List<String>,
        customerId: String,
        sessionId: String,
    ): ConsentsResult =
        ConsentsRequestPayload(isConsentOn, enabledOrgs).let { payload ->
            val body = requestSerializer.toBody(payload)
            // The URL and every header key are decoded again on each call. Two header values are
            // the caller's customerId and sessionId, passed through unchanged.
            val request = SimplerRequest
                .builder()
                .url(decodeValue(byteArrayOf(), false))
                .put(body)
                .headers(
                    mapOf(
                        decodeValue(byteArrayOf(), true) to decodeValue(byteArrayOf(), true),
                        decodeValue(byteArrayOf(), false) to decodeValue(byteArrayOf(), true),
                        decodeValue(byteArrayOf(1, 1, 0, 0, 0, 0), true) to customerId,
                        decodeValue(byteArrayOf(), true) to sessionId
                    )
                )
                .build()

            // The when is used as an expression with only the Expected and Error branches, so it
            // compiles only while those are the only NetworkResponse cases.
            stack
                .execute(request)
                .let { response ->
                    when (val result = responseDeserializer.deserialize(response)) {
                        is NetworkResponse.Expected -> result.value

                        is NetworkResponse.Error -> result
                            .error
                            .let(ConsentsResult.Failure::UnexpectedError)
                    }
                }
        }

    private companion object {

        private const val decodeMarker = 102

        /**
         * Passes a one-slot array as an out-parameter, and decodeString writes the built string
         * into slot 0. Interning makes equal decoded strings share one instance.
         */
        private fun decodeValue(array: ByteArray?, reverse: Boolean): String {
            val stringBuilder = arrayOfNulls<Any>(1)
            decodeString(
                array,
                reverse,
                intArrayOf(),
                stringBuilder
            )
            return (stringBuilder[0] as String).intern()
        }

        /**
         * Supplies the delta bytes that buildName reads after its first byte. When this is null,
         * buildName skips writing a seeded first byte.
         */
        private val decodeKeyBytes: ByteArray? =
            byteArrayOf()

        // Builds the name of a reflectively loaded decoding method.
        private fun buildName(offsetSeed: Byte, lengthSeed: Short, valueSeed: Short): String {
            // Trace with seeds 0, 0, 0: value is 4, length is 1 and delta is 106. Because source
            // is non-null, name[0] becomes 106, written reaches length at once, and neither the
            // loop nor decodeKeyBytes is read. Seeds 0, 0, 1 give the single byte 105 in the same
            // way.
            var value = offsetSeed * 3 + 4
            val length = 1 - lengthSeed * 2
            val source = decodeKeyBytes
            var delta = 106 - valueSeed
            val name = ByteArray(length)
            run fill@{
                var written: Int
                var position: Int
                if (source == null) {
                    written = 0
                    position = value
                } else {
                    position = value
                    value = delta
                    name[0] = value.toByte()
                    written = 1
                    if (written == length) {
                        return@fill
                    }
                    delta = source[position].toInt()
                }
                // Each later byte is the previous value minus the current delta. The delta is then
                // read from source at the advancing position, and the loop stops when written
                // reaches length.
                while (true) {
                    value -= delta
                    position++
                    name[written++] = value.toByte()
                    if (written == length) {
                        break
                    }
                    delta = source!![position].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
        }

        /**
         * Holds the source chars for decodeString. Each call maps them into a new array, so the
         * table itself is left unchanged.
         */
        private var charTable: CharArray? = CharArray(0)

        // Rebuilds an obfuscated string from a slice of the shared char table.
        private fun decodeString(
            bytes: ByteArray?,
            reverse: Boolean,
            ints: IntArray,
            strings: Array<Any?>,
        ) {
            // The ints argument is read as offset, length, shift and rotation, in that order. The
            // result leaves only through strings[0].
            val cursor = DecodeCursor()
            val offset = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var table = charTable
            if (table != null) {
                // Maps every table char one at a time. The method is looked up by id in
                // MethodCache, and if it is not found it is loaded with arguments computed from
                // platform configuration values.
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val code = table[index].code
                    mapped[index] = try {
                        val method = MethodCache.find(1596916003) ?: MethodCache.load(
                            View.MeasureSpec.getMode(0) + 40,
                            118 - (ViewConfiguration.getTouchSlop() shr 8),
                            (View.MeasureSpec.getSize(0) + 31112).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        (method as Method).invoke(null, code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the caller sees the invoked method's
                        // own exception. A throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset, so offset plus length must fit inside the
            // table.
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    if (bytes[cursor.position] == 1.toByte()) {
                        val index = cursor.position
                        val current = chars[cursor.position]
                        decoded[index] = try {
                            val method = MethodCache.find(-1572799673) ?: MethodCache.load(
                                36 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                532 - View.MeasureSpec.getSize(0),
                                (Process.getGidForName("") + 1).toChar(),
                                1183427351,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = cursor.position
                        val current = chars[cursor.position]
                        decoded[index] = try {
                            val method = MethodCache.find(953205604) ?: run {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                MethodCache.load(
                                    25 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    345 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3705).toChar(),
                                    -602303692,
                                    false,
                                    buildName(0, 0, 1),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The decoded char is chained forward, not the raw one, so changing an earlier
                    // char changes every later one.
                    previous = decoded[cursor.position]
                    // Advances the cursor.
                    try {
                        // The loop body never increments cursor.position itself, so the loop makes
                        // progress only through this reflective call.
                        val method = MethodCache.find(-898039892) ?: MethodCache.load(
                            30 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 253,
                            AudioTrack.getMinVolume()
                                .let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 }
                                .toChar(),
                            783396860,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. With length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val temp = CharArray(length)
                System.arraycopy(chars, 0, temp, 0, length)
                val split = length - rotation
                System.arraycopy(temp, 0, chars, split, rotation)
                System.arraycopy(temp, rotation, chars, 0, split)
            }
            // Reverses the whole array, turning "abc" into "cba". This runs after the rotation,
            // and the two steps give different results if swapped.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Subtracts the shift from every char code, so a shift of 3 turns code 100 into 97.
            // This is the last transformation applied.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = (chars[cursor.position].code - ints[2]).toChar()
                    cursor.position++
                }
            }
            // decodeValue reads this slot right after the call returns.
            strings[0] = String(chars)
        }
    }
}
