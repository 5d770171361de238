/*
 * Converts an OtpValidateResponse to and from JSON text through the JsonAdapter interface. toJson
 * hands off to serialize, which puts token, label and code into a JSONObject under three keys
 * built by decodeText and passes the object to encodeJson. fromJson hands off to parse, which gets
 * a JSONObject from JsonObjectFactory and reads a string, a string and an int back into a new
 * OtpValidateResponse. Each key is rebuilt on every call from charTable, a shift derived from
 * seedConstant, and index data, with helper methods found through MethodCache and invoked by
 * reflection. All state sits in the companion object, so the cursor and state counters are shared
 * by every adapter instance and change on each call.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.serialize as encodeJson
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.challenge.network.smartStepUp.OtpValidateResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject
import support.DecodeCursor
import support.MethodCache
import java.lang.reflect.Method

/**
 * Has no instance fields; every call goes to the companion, so all instances behave the same.
 */
public class OtpValidateResponseJsonAdapter : JsonAdapter<OtpValidateResponse> {
    private companion object {
        /**
         * Read by methodName, which indexes it only when the requested name is longer than one
         * character.
         */
        private val tableBytes: ByteArray? = byteArrayOf()
        private val tableSwitch: Int = 143
        /**
         * While true, decodeText takes its indices from the bytes argument and ignores chars and
         * indices; useChars picks chars only when this is false.
         */
        private var useBytes: Boolean = true
        /**
         * Passed to a reflectively found method whose Int result is the shift subtracted from
         * every decoded character.
         */
        private var seedConstant: Int = 1089839285
        /**
         * Updated only inside decodeText, together with stateIndex; both are stored modulo 128.
         */
        private var stateCounter: Int = 1
        private var cursorB: Int = 1
        /**
         * When non-null, decodeText maps each entry into a local copy, so this array itself is
         * never replaced.
         */
        private var charTable: CharArray? = charArrayOf()
        private var cursorA: Int = 0
        private var useChars: Boolean = true
        private var stateIndex: Int = 0

        private fun serialize(input: OtpValidateResponse): String {
            // encodeJson takes an argument array rather than the object, so the JSONObject travels
            // in slot 0.
            val holder = arrayOfNulls<Any>(1)
            val obfuscatedObject = JSONObject()
            holder[0] = obfuscatedObject
            val tokenKey = arrayOfNulls<Any>(1)
            // decodeText returns its string through out[0], so each key needs its own one-element
            // holder; intern() makes equal keys share one String instance.
            decodeText(KeyEvent.getDeadChar(0, 0) + 127, null, byteArrayOf(), null, tokenKey)
            obfuscatedObject.put((tokenKey[0] as String).intern(), input.token)
            // The sign of the scroll friction picks the offset: positive gives 127, zero 128,
            // negative 129.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val statusKey = arrayOfNulls<Any>(1)
            decodeText(
                128 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                null,
                byteArrayOf(),
                null,
                statusKey,
            )
            // The label field is written under the second key, while parse reads its second key
            // into statusCode.
            obfuscatedObject.put((statusKey[0] as String).intern(), input.label)
            val errorsKey = arrayOfNulls<Any>(1)
            decodeText(127 - ExpandableListView.getPackedPositionType(0L), null, byteArrayOf(), null, errorsKey)
            obfuscatedObject.put(
                (errorsKey[0] as String).intern(),
                input.code,
            )
            // Receives the holder, two constants that sum to zero and the current time truncated
            // to Int; a non-String result makes the cast throw ClassCastException.
            val obfuscatedString = encodeJson(holder, 571741040, -571741040, (System.currentTimeMillis()).toInt()) as String
            // Advances the shared cursor: cursorA becomes (cursorB + 5) mod 128, so cursorB 1
            // gives 6.
            val next = cursorB + 5
            cursorA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return obfuscatedString
        }

        private fun parse(response: String): OtpValidateResponse {
            val objectKey = arrayOfNulls<Any>(1)
            // Shifting the edge slop right by 16 yields 0 for any slop from 0 to 65535, which
            // leaves the offset at 127.
            decodeText(127 - (ViewConfiguration.getEdgeSlop() shr 16), null, byteArrayOf(), null, objectKey)
            // Gets the raw text, the decoded key and the raw text again; anything other than a
            // JSONObject coming back fails the cast.
            val obfuscatedResponse = JsonObjectFactory.create(
                arrayOf<Any?>(response, (objectKey[0] as String).intern(), response),
                612501907,
                -612501907,
                (System.currentTimeMillis()).toInt(),
            ) as JSONObject
            val tokenKey = arrayOfNulls<Any>(1)
            decodeText((ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, byteArrayOf(), null, tokenKey)
            // getString throws JSONException when the key is missing, so a response without it
            // fails the whole parse.
            val token = obfuscatedResponse.getString((tokenKey[0] as String).intern())
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val statusKey = arrayOfNulls<Any>(1)
            // The sign of the zoom controls timeout picks the offset: positive gives 127, zero
            // 126, negative 125.
            decodeText(
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 126,
                null,
                byteArrayOf(),
                null,
                statusKey,
            )
            val statusCode = obfuscatedResponse.getString((statusKey[0] as String).intern())
            val errorsKey = arrayOfNulls<Any>(1)
            decodeText(126 - ExpandableListView.getPackedPositionChild(0L), null, byteArrayOf(), null, errorsKey)
            // getInt throws JSONException when the value is missing or cannot be turned into an
            // int.
            val errors = obfuscatedResponse.getInt((errorsKey[0] as String).intern())
            val result = OtpValidateResponse(token, statusCode, errors)
            // cursorB becomes (cursorA + 69) mod 128.
            val next = cursorA + 69
            cursorB = next % 128
            return result
        }

        // Decodes a key string from charTable; the indices come from whichever of bytes, chars or indices is active.
        private fun decodeText(offset: Int, indices: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // Holds the loop length and index; the bytes and chars loops never increment index
            // themselves and depend on the reflective step call to advance it.
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val value = table[index]
                    val charValue: Char
                    try {
                        val arguments = arrayOf<Any?>(value.code)
                        // Found once by numeric id and cached; on a miss findMethod resolves a
                        // static method taking one int, whose result must be a Char.
                        var method = MethodCache.cachedMethod(-266190856)
                        if (method == null) {
                            method = MethodCache.findMethod(
                                25 - TextUtils.lastIndexOf("", '0', 0, 0),
                                2200 - (ViewConfiguration.getTapTimeout() shr 16),
                                (55234 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        charValue = (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the invoked method's own exception, or the throwable
                        // itself when it has no cause.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            val seed = seedConstant
            val shift: Int = try {
                val arguments = arrayOf<Any?>(seed)
                val cached = MethodCache.cachedMethod(1596886212)
                ((if (cached == null) {
                    MethodCache.findMethod(
                        40 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        Color.blue(0) + 118,
                        (ImageFormat.getBitsPerPixel(0) + 31113).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                    )
                } else {
                    cached
                }) as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With this flag set, a null bytes argument throws NullPointerException at the !!
            // below.
            if (useBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val next = stateIndex + 123
                    stateCounter = next % 128
                    // Output position i reads the input from its end: with length 3, position 0
                    // uses bytes[2]. Bytes are signed, so byte 5 with offset 127 selects
                    // table[132]; if that char's code is 100 and shift is 3, the output code is
                    // 97. An index outside the table throws ArrayIndexOutOfBoundsException.
                    decoded[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    try {
                        val arguments = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.cachedMethod(-48914213)
                        if (method == null) {
                            val first = 34 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val second = 1983 - Color.argb(0, 0, 0, 0)
                            val third = (8567 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.findMethod(
                                first,
                                second,
                                third,
                                433909899,
                                false,
                                methodName(zero.toInt(), zero.toShort(), zero),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Reached only when useBytes is false; stateIndex is updated before the loop instead
            // of on each pass.
            if (useChars) {
                val next = stateCounter + 59
                stateIndex = next % 128
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        val arguments = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.cachedMethod(-48914213)
                        if (method == null) {
                            val first = 34 - View.MeasureSpec.getSize(0)
                            val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1983
                            val third = (8567 - View.MeasureSpec.getSize(0)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.findMethod(
                                first,
                                second,
                                third,
                                433909899,
                                false,
                                methodName(zero.toInt(), zero.toShort(), zero),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Reached only when both flags are false; this is the one loop that advances
            // cursor.index itself, and a null indices argument throws here.
            cursor.length = indices!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            val next = stateCounter + 49
            stateIndex = next % 128
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![indices[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Builds the reflective method name from tableBytes.
        private fun methodName(index: Int, offset: Short, shift: Byte): String {
            var position = 3 - shift * 3
            // Each index step adds three characters: index 0 gives length 1, index 1 gives 4.
            val length = index * 3 + 1
            var value = 104 - offset * 2
            val source = tableBytes
            val result = ByteArray(length)
            var cursor: Int
            // A null source adds length to the start value; at length 1 the loop returns before
            // source!! is reached, so no exception follows.
            if (source == null) {
                cursor = 0
                value = length + value
            } else {
                cursor = 0
            }
            while (true) {
                result[cursor] = value.toByte()
                if (++cursor == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // length.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += source!![position]
            }
        }
    }

    public override fun toJson(input: OtpValidateResponse): String {
        // cursorB becomes (cursorA + 91) mod 128 before serializing.
        val next = cursorA + 91
        cursorB = next % 128
        val response = input as OtpValidateResponse
        if (next % 2 == 0) {
            serialize(input = response)
            throw NullPointerException()
        }
        return serialize(input = response)
    }

    public override fun fromJson(jsonText: String): OtpValidateResponse {
        // cursorA is advanced before parsing and cursorB after it, so a parse failure leaves
        // cursorB unchanged.
        val next = cursorB + 123
        cursorA = next % 128
        val response = parse(response = jsonText)
        val after = cursorA + 105
        cursorB = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return response
    }
}
