/*
 * Serializes an AltAuthPreferenceRequestPayload into a two-field JSON string, and refuses to parse
 * JSON back by throwing. The JSON keys and the error message are not written as literals;
 * decodeString rebuilds each one at call time from the companion's char table, using a parameter
 * array. decodeString maps the table chars through reflectively fetched methods and copies out a
 * slice. It then applies an optional per-char pass, a rotation, an optional reversal and a shift,
 * always in that order. buildLookupName supplies the name strings for two of those method lookups.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import java.lang.reflect.Method
import kotlin.NotImplementedError
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import org.json.JSONObject

// adapter for altauth preferences update request
class AltAuthPreferencesUpdateRequestJsonAdapter: JsonAdapter<Any> {

    /**
     * Always throws, so this adapter can write the payload type but can never read it; callers
     * must not send responses through fromJson.
     */
    override fun fromJson(json: String): AltAuthPreferenceRequestPayload {
        throw NotImplementedError(decodeString(byteArrayOf(), false, intArrayOf()).intern())
    }
    /**
     * The unchecked cast means any argument that is not an AltAuthPreferenceRequestPayload fails
     * with ClassCastException before any JSON is built.
     */
    override fun toJson(payload: Any) = toAltAuthPreferenceUpdateJsonString(payload as AltAuthPreferenceRequestPayload)


    private fun toAltAuthPreferenceUpdateJsonString(payload: AltAuthPreferenceRequestPayload) : String{
        // Both keys are interned, so repeated calls share canonical String instances. Because
        // JSONObject.put replaces an existing key, the second put would overwrite the first if the
        // two decoded keys were ever equal.
        val jsonObject: JSONObject = JSONObject().apply {
            put(decodeString(byteArrayOf(), true, intArrayOf()).intern(), payload.preferenceKey())
            put(decodeString(null, true, intArrayOf()).intern(), payload.value())
        }
        // Serialization goes through the instrumentation helper instead of calling
        // jsonObject.toString() directly.
        return JSONObjectInstrumentation.toString(jsonObject)
    }

    companion object
    {
        // Source walked by buildLookupName; each output byte after the first is the running value
        // minus the next byte read from here.
        private val lookupNameBytes: ByteArray = byteArrayOf()
        // When non-null, every char is mapped through a reflectively fetched method before the
        // slice is taken.
        private val encodedChars: CharArray? = charArrayOf()

        // Rebuilds a string from the encoded char table: table decoding, optional mask pass,
        // rotation, optional reversal and shift, driven by the given parameters.
        private fun decodeString(mask: ByteArray?, reverse: Boolean, params: IntArray): String {
            // The parcelizer's ArtificialStackFrames field is the loop index for the mask,
            // reversal and shift loops, and it is reset to 0 before each one.
            val parcelizer = IconCompatParcelizer()
            // params needs at least four entries: offset and length pick the slice, shift is
            // subtracted from each char, and rotation moves the leading chars to the end.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                val decodedTable = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    val encoded = table[index]
                    val decoded: Char
                    try {
                        // The method is first looked up by an integer id; only if that lookup
                        // returns null is it built from arguments computed by platform calls on
                        // fixed inputs.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val nameLength = 39 - TextUtils.lastIndexOf("", '0', 0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength,
                                119 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (31112 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                -1142533773, false, "", arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        // The whole table is mapped on every call, not just the slice that is
                        // later copied out.
                        decoded = (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap thrown exceptions, so rethrowing the cause
                        // surfaces the original failure to the caller.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decoded
                    index++
                }
                table = decodedTable
            }
            var result = CharArray(length)
            // Throws if offset plus length runs past the end of the table.
            System.arraycopy(table, offset, result, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (parcelizer.ArtificialStackFrames < length) {
                    // A mask byte of 1 picks one two-argument mapping, and any other value picks a
                    // second one. Both take the current char and the previous output char, so the
                    // loop must run in order from index 0. The mask must be at least length long.
                    if (mask[parcelizer.ArtificialStackFrames].toInt() == 1) {
                        val index = parcelizer.ArtificialStackFrames
                        val current = result[parcelizer.ArtificialStackFrames]
                        val decoded: Char
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val nameLength = 36 - View.resolveSize(0, 0)
                                val nameOffset = ImageFormat.getBitsPerPixel(0) + 533
                                val nameKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                val zero: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, nameKey, 1183427351, false,
                                    buildLookupName(zero.toShort(), zero, zero),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            decoded = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = decoded
                    } else {
                        val index = parcelizer.ArtificialStackFrames
                        val current = result[parcelizer.ArtificialStackFrames]
                        val decoded: Char
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val nameLength = 24 - Color.blue(0)
                                val nameOffset = 344 - android.os.Process.getGidForName("")
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameKey = (3706
                                        - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                val zero: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, nameKey, -602303692, false,
                                    buildLookupName(zero.toShort(), zero, (zero + 1).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            decoded = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = decoded
                    }
                    // The chain is built on the output char, not the input, so a change at one
                    // position alters every char after it.
                    previous = masked[parcelizer.ArtificialStackFrames]
                    // advances the index held by the parcelizer
                    try {
                        // The index is moved forward by a reflective call that receives the
                        // parcelizer twice; the while loop only ends because that call advances
                        // ArtificialStackFrames.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                253 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Example: with length 5 and rotation 2, split is 3. copy[0..1] moves to
                // result[3..4] and copy[2..4] to result[0..2], so abcde becomes cdeab. rotation
                // must not exceed length.
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    // Reads from the mirrored position length - i - 1; for length 4, index 0 takes
                    // result[3].
                    reversed[parcelizer.ArtificialStackFrames] = result[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                result = reversed
            }
            if (shift > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    // Subtracts params[2], the same value as shift; for example, a char with code
                    // 100 and a shift of 3 becomes code 97.
                    result[parcelizer.ArtificialStackFrames] = (result[parcelizer.ArtificialStackFrames].code - params[2]).toChar()
                    parcelizer.ArtificialStackFrames = parcelizer.ArtificialStackFrames + 1
                }
            }
            return String(result)
        }

        // Builds a reflection lookup name from the encoded name bytes.
        private fun buildLookupName(start: Short, count: Byte, seed: Byte): String {
            val source = lookupNameBytes
            val scaledCount = count * 4
            var sourceIndex = 3 - start * 4
            var value = 106 - seed
            val out = ByteArray(1 - scaledCount)
            val lastIndex = 0 - scaledCount
            var outIndex: Int
            // For a null source, the start value is offset by sourceIndex. The source is only read
            // after the first byte is written, so with count 0 a null source is never
            // dereferenced.
            if (source == null) {
                outIndex = 0
                value = sourceIndex + -value
            } else {
                outIndex = 0
            }
            while (true) {
                sourceIndex++
                out[outIndex] = value.toByte()
                val nextIndex = outIndex + 1
                if (outIndex == lastIndex) {
                    // The two-argument java.lang.String constructor uses 0 as the high byte, so
                    // each byte becomes a char in the range 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                val current = source[sourceIndex]
                outIndex = nextIndex
                // The next output byte is the running value minus the current source byte, so each
                // byte depends on all the bytes read before it.
                value += -current
            }
        }
    }
}
