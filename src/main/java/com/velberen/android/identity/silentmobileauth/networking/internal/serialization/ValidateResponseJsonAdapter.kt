/*
 * Converts a validation response between JSON text and ValidateResponse<SmaValidateResponse>,
 * which pairs a challenge type with a nested object holding one success flag. fromJson reads the
 * challenge-type string at the top level, then the nested object, then the boolean inside it;
 * toJson builds the same two-level shape and hands it to jsonToString. Every key name is produced
 * at run time by decodeString, which unpacks a char array and passes each character through
 * methods fetched from MediaBrowserCompat.CoroutineDebuggingKt. lookupName supplies the name
 * argument for those fetches, and DECODE_KEY feeds both the unpack and the per-character step.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.serialization

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import decoder.CharCursor
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Has no fields of its own, so one instance can serve any number of calls; per-call decoding state
 * lives in a fresh cursor inside decodeString.
 */
internal class ValidateResponseJsonAdapter : JsonAdapter<ValidateResponse<SmaValidateResponse>> {

    /**
     * JSONObject(json) throws JSONException on malformed text, and each getX call below throws the
     * same exception if its key is missing or holds the wrong type, so a partial response never
     * yields a result.
     */
    override fun fromJson(json: String): ValidateResponse<SmaValidateResponse> {
        val jsonObject = JSONObject(json)

        // The length argument works out as Color.alpha(0) + 1 = 0 + 1 = 1.
        val challengeType = ChallengeType.fromValue(
            jsonObject.getString(
                decodeString(
                    Color.alpha(0) + 1,
                    charArrayOf()
                ).intern()
            )
        )

        val smaValidateResponseJson = jsonObject.getJSONObject(
            decodeString(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1,
                charArrayOf()
            ).intern()
        )

        // org.json's getBoolean accepts a JSON boolean or the strings "true" and "false" in any
        // letter case; anything else throws.
        val isSuccess = smaValidateResponseJson.getBoolean(
            decodeString(
                1 - TextUtils.indexOf("", ""),
                charArrayOf()
            ).intern()
        )

        return ValidateResponse(
            challengeType = challengeType,
            response = SmaValidateResponse(
                isSuccess = isSuccess
            )
        )
    }

    /**
     * The nested object is built completely before being attached to the outer one, so both
     * objects are finished when they are serialized.
     */
    override fun toJson(obj: ValidateResponse<SmaValidateResponse>): String {
        val jsonObject = JSONObject().also {
            it.put(
                decodeString(
                    1 - Color.blue(0),
                    charArrayOf()
                ).intern(),
                obj.challengeType
            )
        }

        val smaDataJsonObject = JSONObject().also {
            it.put(
                decodeString(
                    1 - Gravity.getAbsoluteGravity(0, 0),
                    charArrayOf()
                ).intern(),
                obj.response.isSuccess
            )
        }

        jsonObject.put(
            decodeString(
                (Process.myPid() shr 22) + 1,
                charArrayOf()
            ).intern(),
            smaDataJsonObject
        )

        // The result of jsonToString is cast to String, which throws ClassCastException if any
        // other type comes back.
        return jsonToString(
            arrayOf<Any?>(jsonObject),
            -259155355,
            259155355,
            System.currentTimeMillis().toInt()
        ) as String
    }

    private companion object {
        /**
         * Byte source for lookupName, which adds its bytes one by one to a running value.
         */
        val lookupBytes = byteArrayOf()
        /**
         * Used twice: XORed with a second constant to seed the unpack, and passed unchanged as the
         * third argument of the per-character method.
         */
        const val DECODE_KEY = 6400768225215679593L

        // Decodes an encoded string constant; each character is transformed by a reflectively loaded helper
        fun decodeString(length: Int, chars: CharArray): String {
            // The cursor's position is changed only by the second reflective call in the loop, so
            // the loop ends only if that call moves position forward.
            val cursor = CharCursor()
            // The first four unpacked chars act as a key prefix: each char at position p (p >= 4)
            // is XORed with decoded[p % 4], so p = 6 mixes with decoded[2] and gets offset 2.
            val decoded = CharCursor.unpack(DECODE_KEY xor 0xfd7ea5f3076c89feUL.toLong(), chars, length)
            // Starting at 4 leaves the prefix untouched, which keeps it readable for every later
            // position.
            cursor.position = 4
            while (cursor.position < decoded.size) {
                cursor.offset = cursor.position - 4
                // The index is saved here because cursor.position may change before the
                // write-back.
                val index = cursor.position
                val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val decodedChar = try {
                    // A null lookup result means the method is not yet available, so it is
                    // requested with a descriptor and three Long parameter types matching the
                    // invoke below.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.keyCodeFromString("") + 25,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1834,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 38002).toChar(),
                            1668763518,
                            false,
                            lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps a failure in the called method inside another
                    // exception, so the cause is rethrown to surface the original error; with no
                    // cause, the caught exception itself is rethrown.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writing in place is harmless because mixing reads only positions 0 to 3, and
                // index is never below 4.
                decoded[index] = decodedChar
                try {
                    // The second method takes the cursor as both of its arguments.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionGroup(0L) + 31,
                            436 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (31774 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                            -2022676224,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Drops the four-char prefix, so unpack must return at least four chars; with exactly
            // four, the loop never runs and the result is empty.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds the lookup name passed to the reflective loader
        fun lookupName(shift: Int, length: Int, start: Int): String {
            val last = length * 4
            val source = lookupBytes
            var sourceIndex = 4 - shift * 3
            var value = start * 2 + 118
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // The exit check comes before any source read, so with length 0 exactly one byte
                // is stored and the source is never touched.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // toByte keeps only the low 8 bits of the running Int, so sums above 127 wrap
                // around.
                value += source[sourceIndex]
                sourceIndex++
                position++
            }
        }
    }
}
