/*
 * Converts a ValidateRequest holding an SmaValidateRequest to and from a JSON object with a
 * challenge-type field and a nested value object that holds one SMA string. Both directions read
 * their three keys through companion getters that rebuild each key with decodeString on every
 * access. decodeString fills a character table by calling static Methods that it looks up
 * reflectively, takes a slice, and can mix each character with the one before it. It then rotates,
 * reverses and shifts the slice. decodeMethodName supplies the method names for the two mixing
 * lookups.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.serialization

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import java.lang.reflect.Method
import kotlin.math.sign
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import org.json.JSONObject

class ValidateRequestJsonAdapter : JsonAdapter {

    /**
     * Returns the parsed request typed as Any, as the JsonAdapter contract requires.
     */
    override fun fromJson(json: String): Any = parseRequest(json)

    @Suppress("UNCHECKED_CAST")
    override fun toJson(model: Any): String = encodeRequest(model as ValidateRequest<SmaValidateRequest>)

    private fun encodeRequest(model: ValidateRequest<SmaValidateRequest>): String {
        val jsonObject = JSONObject()
        jsonObject.put(CHALLENGE_TYPE_KEY, model.challengeType)
        val requestValue = JSONObject()
        // Only a Prove value writes its string; any other value, such as Melrirel, is written as
        // an empty string, which parseRequest reads back as Melrirel.
        requestValue.put(SMA_KEY, (model.value as? SmaValidateRequest.Prove)?.value ?: "")
        jsonObject.put(VALUE_KEY, requestValue)
        return jsonObject.encode()
    }

    private fun parseRequest(json: String): ValidateRequest<SmaValidateRequest> {
        val requestJson = JSONObject(json)
        // getJSONObject and getString throw JSONException when the value object or the challenge
        // type is missing, so malformed input fails instead of yielding a partial request.
        val value = requestJson.getJSONObject(VALUE_KEY)
        val challenge = ChallengeType.parse(requestJson.getString(CHALLENGE_TYPE_KEY))
        // optString returns an empty string for a missing key, so an absent SMA and an empty SMA
        // both become Melrirel.
        val sma = value.optString(SMA_KEY)
        val smaValidateRequest = if (sma.isNotEmpty()) {
            SmaValidateRequest.Prove(value.getString(SMA_KEY))
        } else {
            SmaValidateRequest.Melrirel
        }
        return ValidateRequest(challenge, smaValidateRequest)
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private val KEY_CHARS = charArrayOf()

        // The JSON keys are kept encoded and decoded on every access.
        private val CHALLENGE_TYPE_KEY: String
            get() = decodeString(null, true, intArrayOf()).intern()
        private val VALUE_KEY: String
            get() = decodeString(
                byteArrayOf(1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1),
                true,
                intArrayOf()
            ).intern()
        /**
         * Passes a non-null flag array with no reversal, so the mixing pass runs but the final
         * reverse is skipped; the other two keys differ in exactly these two arguments.
         */
        private val SMA_KEY: String
            get() = decodeString(byteArrayOf(), false, intArrayOf()).intern()

        /** Runs a reflective step and rethrows the underlying cause of a failure. */
        private inline fun <T> unwrapInvocation(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // For an InvocationTargetException from Method.invoke, this rethrows the exception
                // raised inside the invoked method; a throwable with no cause is rethrown
                // unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string from the character table. [params] holds offset, length, shift and
         * rotation; [flags] picks the transform per character; [reverse] flips the result.
         */
        private fun decodeString(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            val cursor = IconCompatParcelizer()
            // params needs at least four entries, and offset plus length must lie within the
            // table, or the arraycopy below throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val table = CharArray(KEY_CHARS.size)
            for (i in KEY_CHARS.indices) {
                // Each table entry comes from a static one-int Method keyed by a number; the
                // longer CoroutineDebuggingKt overload is used only when the short lookup returns
                // null.
                table[i] = unwrapInvocation {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.getModifierMetaStateMask().toByte() + 41,
                            117 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (AndroidCharacter.getMirror('0').code + 31064).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, KEY_CHARS[i].code) as Char
                }
            }

            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)

            if (flags != null) {
                val mixed = CharArray(length)
                // The cursor's ArtificialStackFrames field is the loop index, so it must start at
                // zero before each pass.
                cursor.ArtificialStackFrames = 0
                // The first character is mixed with code 0, because nothing precedes it.
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val index = cursor.ArtificialStackFrames
                    val current = chars[index]
                    mixed[index] = unwrapInvocation {
                        var method: Any?
                        if (flags[index] == 1.toByte()) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtime()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - ExpandableListView.getPackedPositionForGroup(0).sign,
                                    533 - elapsed.sign,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    1183427351,
                                    false,
                                    decodeMethodName(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                        } else {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    Color.red(0) + 24,
                                    Drawable.resolveOpacity(0, 0) + 345,
                                    (3705 - Color.argb(0, 0, 0, 0)).toChar(),
                                    -602303692,
                                    false,
                                    decodeMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                    // previous holds the mixed output, not the input, so each output depends on
                    // every earlier output in the chain.
                    previous = mixed[index]
                    // Advances the cursor.
                    unwrapInvocation {
                        // The loop ends only because this reflective call, given the cursor as
                        // both arguments, advances ArtificialStackFrames.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - (ViewConfiguration.getEdgeSlop() shr 16),
                                253 - Color.alpha(0),
                                (ExpandableListView.getPackedPositionForChild(0, 0).sign + 1).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = mixed
            }

            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by rotation, which must not exceed length: with length 5 and
                // rotation 2, split is 3 and "abcde" becomes "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // The reverse runs after the rotation, so swapping these steps would change the
            // result.
            if (reverse) {
                chars.reverse()
            }

            if (shift > 0) {
                for (i in 0 until length) {
                    // Subtracts the shift from each character code, so 'd' with shift 3 becomes
                    // 'a'.
                    chars[i] = chars[i] - shift
                }
            }

            return String(chars)
        }

        /** Builds a reflective method name from [NAME_BYTES], one byte per character. */
        private fun decodeMethodName(seed: Int, count: Byte, start: Byte): String {
            // With count 0, step is 0 and the array holds one byte, seed + 105, because the loop
            // breaks at index 0 before it reads NAME_BYTES.
            val step = count * 3
            var current = seed + 105
            // start 0 makes reading begin at NAME_BYTES index 4; each later byte is the running
            // sum of the previous byte and the next table entry.
            var position = 4 - start * 4
            val bytes = ByteArray(1 - step)
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (index == -step) {
                    break
                }
                current += NAME_BYTES[position++]
                index++
            }
            // Masking with 0xff maps each byte to a character from 0 to 255 instead of
            // sign-extending negative bytes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
