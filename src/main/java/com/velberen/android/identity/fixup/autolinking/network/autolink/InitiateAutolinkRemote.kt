/*
 * Sends one POST request with an empty body and returns its outcome as an InitiateAutolinkResult.
 * The URL and header names and values are rebuilt at run time by decode from key, mask and
 * char-array arguments; one header value is the caller's headerValue. The built request goes to
 * SimpleStack.execute, and the reply goes to ResponseDeserializer. decode resolves its helper
 * methods by reflection through ReflectionCache and shares one DecodeState with them, and
 * decodeName builds names for some of those lookups.
 */
package com.velberen.android.identity.fixup.autolinking.network.autolink

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SimplerRequest

import java.lang.reflect.Method

import decoder.DecodeState
import decoder.ReflectionCache

/**
 * Holds a SimpleStack to send requests and a deserializer to turn each reply into an
 * InitiateAutolinkResult.
 */
internal class InitiateAutolinkRemote(
    private val stack: SimpleStack,
    private val deserializer: ResponseDeserializer<InitiateAutolinkResult>
) {

    /**
     * Builds the request, executes it and maps the deserialized reply, so a deserializer error
     * comes back as a Failure value rather than as an exception.
     */
    suspend fun initiateAutolink(headerValue: String): InitiateAutolinkResult {
        // Each decoded string goes through intern(), which returns the pooled instance equal to
        // it.
        val initiateRequest = SimplerRequest.builder()
            .url(
                decode(
                    TextUtils.getTrimmedLength("") + 1533033359, charArrayOf(),
                    (8273 - View.MeasureSpec.getMode(0)).toChar(), charArrayOf(), charArrayOf()
                ).intern()
            )
            .post(SimplerRequest.Body.create(null, ""))
            .headers(
                mapOf(
                    decode(
                        android.os.Process.myPid() shr 22, charArrayOf(),
                        (59609 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        charArrayOf(), charArrayOf()
                    ).intern() to decode(
                        TextUtils.indexOf("", "", 0), charArrayOf(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        charArrayOf(), charArrayOf()
                    ).intern(),
                    decode(
                        View.resolveSize(0, 0), charArrayOf(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        charArrayOf(), charArrayOf()
                    ).intern() to decode(
                        -1 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(),
                        (43008 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        charArrayOf(), charArrayOf()
                    ).intern(),
                    decode(
                        ImageFormat.getBitsPerPixel(0) + 1, charArrayOf(),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        charArrayOf(), charArrayOf()
                    ).intern() to decode(
                        ExpandableListView.getPackedPositionType(0L), charArrayOf('\uc6b2', '\u2904'),
                        (36802 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        charArrayOf(), charArrayOf()
                    ).intern(),
                    decode(
                        Color.blue(0), charArrayOf(),
                        (AudioTrack.getMinVolume().compareTo(0.0f) + 43446).toChar(),
                        charArrayOf(), charArrayOf()
                    ).intern() to headerValue
                )
            )
            .build()

        // Suspends until the stack returns a response for the built request.
        val response = stack.execute(initiateRequest)

        // An Expected result passes its value through unchanged, and an Error is wrapped in
        // UnexpectedError with its error kept.
        return when (val result = deserializer.deserialize(response)) {
            is NetworkResponse.Expected -> result.value
            is NetworkResponse.Error -> InitiateAutolinkResult.Failure.UnexpectedError(result.error)
        }
    }

    /**
     * Key constants and nameBytes are shared by every decode and decodeName call.
     */
    companion object {
        /**
         * A non-null empty array, so decodeName takes its else branch.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val LONG_KEY = -2211835783358727520L
        private const val INT_KEY = -412632416
        private const val CHAR_KEY = '\ua06b'
        /**
         * toLong() keeps the unsigned literal's 64 bits and reads them as a signed Long, so the
         * top bit gives a negative value.
         */
        private val KEY_MASK = 0xE14DFB12E767BAA0uL.toLong()

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Because Throwable is caught, a failed cast inside block is also handled here;
                // such an error usually has no cause and is rethrown as it is.
                throw e.cause ?: e
            }

        // Decodes an encoded string literal.
        private fun decode(key: Int, data: CharArray, mask: Char, tableSeed: CharArray, scratchSeed: CharArray): String {
            val state = DecodeState()
            val scratchLength = scratchSeed.size
            val scratch = CharArray(scratchLength)
            val tableLength = tableSeed.size
            val table = CharArray(tableLength)
            // Copies the seeds so the per-call changes below never touch the caller's arrays.
            System.arraycopy(scratchSeed, 0, scratch, 0, scratchLength)
            System.arraycopy(tableSeed, 0, table, 0, tableLength)
            // The mask changes only the first scratch entry, and the key is added only to the
            // third table entry.
            scratch[0] = (scratch[0].code xor mask.code).toChar()
            table[2] = (table[2].code + key).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            // Produces one output char per data char; state is handed to the resolved methods, and
            // its index and current fields are read here after those calls.
            while (state.index < dataLength) {
                val first = unwrapInvocation {
                    // cached is checked first, and load runs only when it returns null; the result
                    // is then invoked as a static method, since the receiver is null.
                    var method = ReflectionCache.cached(-753666793)
                    if (method == null) {
                        method = ReflectionCache.load(
                            16 - Color.alpha(0),
                            2247 - TextUtils.indexOf("", "", 0),
                            (59293 - AudioTrack.getMinVolume().compareTo(0.0f)).toChar(),
                            937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val second = unwrapInvocation {
                    var method = ReflectionCache.cached(-1634654498)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = ReflectionCache.load(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 15,
                            597 - (KeyEvent.getMaxKeyCode() shr 16),
                            (54782 - View.combineMeasuredStates(0, 0)).toChar(),
                            2052617870, false,
                            decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // The product is computed in Int; for a char code of 2 it is 2 * 32718 = 65436.
                val scrambled = scratch[state.index % 4].code * 32718
                val tableChar = table[first]
                unwrapInvocation {
                    var method = ReflectionCache.cached(2027879510)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = ReflectionCache.load(
                            19 - TextUtils.indexOf("", "", 0),
                            Gravity.getAbsoluteGravity(0, 0) + 801,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            -1676170234, false,
                            decodeName(zero.toInt(), minusOne, (-minusOne).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, scrambled, tableChar.code)
                }
                // table is never passed to the call above, so mixedTableChar reads the same entry
                // as tableChar did.
                val mixed = scratch[second].code * 32718
                val mixedTableChar = table[first]
                val nextChar = unwrapInvocation {
                    var method = ReflectionCache.cached(-1971348590)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = ReflectionCache.load(
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 43,
                            Color.blue(0) + 1259,
                            (View.getDefaultSize(0, 0) + 16855).toChar(),
                            1857473474, false,
                            decodeName(zero.toInt(), minusOne, (minusOne + 3).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, mixedTableChar.code) as Char
                }
                // Writing back into table and scratch means each later char depends on the ones
                // decoded before it.
                table[second] = nextChar
                scratch[second] = state.current
                val position = state.index
                val dataChar = data[state.index]
                // The three key terms do not depend on the loop and act as one fixed value; the
                // final toInt().toChar() keeps only the low 16 bits of the Long.
                result[position] = (scratch[second].code.toLong() xor
                        dataChar.code.toLong() xor
                        (LONG_KEY xor KEY_MASK) xor
                        (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
                        (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The result always has the same length as data.
            return String(result)
        }

        // Builds the name of a reflectively resolved method.
        private fun decodeName(count: Int, start: Byte, offset: Byte): String {
            // For start -1 this gives position 3, and because the loop increments position before
            // reading, the first read is at index 4.
            var position = start + 4
            // A count of 0 gives a length of 1.
            val length = count * 2 + 1
            val bytes = nameBytes
            // For an offset of 0 this gives 67, which becomes the first byte written.
            var current = offset + 67
            val out = ByteArray(length)
            var index: Int
            // Only a null table adds position into the starting value; the two branches otherwise
            // both start at index 0.
            if (bytes == null) {
                index = 0
                current = position + current
            } else {
                index = 0
            }
            while (true) {
                position++
                val next = index + 1
                // toByte() keeps the low 8 bits of current.
                out[index] = current.toByte()
                // When length is 1, this returns after the first byte, so bytes is never read.
                if (next == length) {
                    // Each byte maps to the char of the same unsigned value.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next table entry, so a name of
                // length n reads n - 1 entries.
                val step = bytes!![position]
                index = next
                current += step
            }
        }
    }
}
