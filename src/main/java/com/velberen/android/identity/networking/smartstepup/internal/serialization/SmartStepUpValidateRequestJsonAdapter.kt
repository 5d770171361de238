/*
 * Converts SmartStepUpValidateRequest to and from JSON, with the policy parameters nested under
 * one key whose name decodeString rebuilds at runtime. fromJson parses the root, takes the nested
 * object and sends it through JsonObjectEncoder to policyParametersAdapter. toJson runs the same
 * adapter the other way and places its output under the same key. decodeString builds each string
 * from a character table using reflectively resolved transform methods. An IconCompatParcelizer
 * instance acts as a shared cursor whose ArtificialStackFrames field indexes every loop.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * A [JsonAdapter] encode and decode [SmartStepUpValidateRequest] into and from JSON string
 */
internal class SmartStepUpValidateRequestJsonAdapter<T>(
    private val policyParametersAdapter: JsonAdapter<PolicyParametersValidate<T>>
) : JsonAdapter<SmartStepUpValidateRequest<T>> {
    override fun fromJson(request: String): SmartStepUpValidateRequest<T> {
        return parseRequest(request)
    }

    override fun toJson(request: SmartStepUpValidateRequest<T>): String {
        return serializeRequest(request)
    }

    private fun parseRequest(request: String): SmartStepUpValidateRequest<T> {
        val rootJson = JSONObject(request)
        // The key is rebuilt and interned on every call. getJSONObject throws JSONException when
        // the key is missing or its value is not an object, so a malformed request fails here
        // rather than producing empty policy parameters.
        val nestedJson = rootJson.getJSONObject(
            decodeString(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1), true, intArrayOf()).intern()
        )
        // The nested object is turned back into text and parsed by policyParametersAdapter. The
        // unchecked cast holds only if that adapter returns PolicyParametersValidate<T>.
        val validate = JsonObjectEncoder.encode(
            nestedJson,
            decodeString(byteArrayOf(1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 1), true, intArrayOf()).intern(),
            policyParametersAdapter
        ) as PolicyParametersValidate<T>
        return SmartStepUpValidateRequest(validate)
    }

    private fun serializeRequest(request: SmartStepUpValidateRequest<T>): String {
        // The adapter's output is re-parsed into a JSONObject so it is embedded as a nested
        // object, not as an escaped string value.
        val policyParamsJson = JSONObject(policyParametersAdapter.toJson(request.policyParameters))
        val rootJson = JSONObject()
        // This is the same decoded key that parseRequest reads, so text written by toJson can be
        // read back by fromJson.
        rootJson.put(
            decodeString(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1), true, intArrayOf()).intern(),
            policyParamsJson
        )
        return rootJson.toPrettyString()
    }

    private companion object {
        // Seed bytes for the names of the reflectively loaded character transforms
        private val METHOD_NAME_DATA = byteArrayOf()

        // Character table the encoded strings are cut from
        private val CHAR_TABLE = charArrayOf()

        /**
         * Rebuilds an encoded string: maps the character table, cuts the slice described by [params],
         * runs the masked characters through the loaded transforms, then rotates, reverses and shifts it.
         */
        private fun decodeString(mask: ByteArray?, reverse: Boolean, params: IntArray): String {
            // Every loop below reuses this cursor's ArtificialStackFrames field as its index, so
            // each loop sets it back to 0 before it starts.
            val cursor = IconCompatParcelizer()
            // params is read by position: offset and length cut the slice from the transformed
            // table, shift is subtracted from each character, and rotation moves characters from
            // the front to the back.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each table character is replaced by the result of a method that takes one int. The
            // lookup by number is tried first, and the long argument list is used only when that
            // lookup returns null.
            val table = CharArray(CHAR_TABLE.size)
            for (i in CHAR_TABLE.indices) {
                table[i] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            40 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            118 - Color.green(0),
                            (31112 - KeyEvent.keyCodeFromString("")).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, CHAR_TABLE[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure in InvocationTargetException, and rethrowing its
                    // cause surfaces the called method's own exception. The same pattern is used
                    // for the later invocations.
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            // arraycopy throws when offset plus length runs past the end of the table.
            System.arraycopy(table, offset, chars, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                cursor.ArtificialStackFrames = 0
                // previous starts as the null character and then holds each decoded character, so
                // every position depends on the one before it and decoding must run strictly in
                // order.
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val index = cursor.ArtificialStackFrames
                    val current = chars[index]
                    // A mask byte of 1 selects one two-argument transform, and any other value
                    // selects the other. mask must be at least length entries long.
                    if (mask[index].toInt() == 1) {
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - TextUtils.indexOf("", '0', 0, 0),
                                    532 - (ViewConfiguration.getTapTimeout() shr 16),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                    1183427351,
                                    false,
                                    decodeMethodName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - TextUtils.indexOf("", "", 0),
                                    345 - TextUtils.getCapsMode("", 0, 0),
                                    (3705 - View.MeasureSpec.getSize(0)).toChar(),
                                    -602303692,
                                    false,
                                    decodeMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[cursor.ArtificialStackFrames]
                    // The loaded method moves the cursor to the next position
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29 - TextUtils.indexOf("", '0'),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 253,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // This is a left rotation. For example, with length 5 and rotation 2, split is 3:
            // copy[0..1] moves to chars[3..4] and copy[2..4] moves to chars[0..2], so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal is applied after rotation, so "cdeab" from the example above becomes
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Each character code is lowered by shift; for example, shift 3 turns 'd' into 'a'. A
            // shift of zero or less leaves the text unchanged.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    chars[cursor.ArtificialStackFrames] = (chars[cursor.ArtificialStackFrames].code - shift).toChar()
                    cursor.ArtificialStackFrames++
                }
            }
            return String(chars)
        }

        /**
         * Builds the name of a transform method from [METHOD_NAME_DATA]; each byte is read as a
         * character in the range 0..255.
         */
        private fun decodeMethodName(start: Short, count: Byte, seed: Int): String {
            // The first code is seed + 105, and each next code adds the following byte of
            // METHOD_NAME_DATA to a running total, so the data holds differences rather than
            // characters. Reading starts at start * 4 + 4 and yields count * 2 + 1 characters. For
            // example, seed 1 with count 0 gives a single character with code 106.
            var value = seed + 105
            val last = count * 2
            var index = start * 4 + 4
            val bytes = ByteArray(last + 1)
            var position = 0
            bytes[position] = value.toByte()
            while (position != last) {
                value += METHOD_NAME_DATA[index]
                index++
                position++
                bytes[position] = value.toByte()
            }
            // Masking with 0xff maps each byte to 0..255 instead of sign-extending it; for
            // example, byte -23 becomes code 233.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
