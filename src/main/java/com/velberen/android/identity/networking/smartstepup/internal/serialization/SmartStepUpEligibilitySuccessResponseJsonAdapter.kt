/*
 * Converts a SmartStepUpEligibilityResponse.Success to and from a JSON string, passing the nested
 * eligibility policy and the optional challenge metadata to the two injected adapters. toJson
 * serializes each child with its adapter, parses that text back into a JSONObject, and nests the
 * objects with the detail string under three keys. fromJson parses the whole string, sends the
 * nested objects through JsonObjectEncoder with the matching adapter, and rebuilds the Success.
 * Each key name is made at runtime by decryptKey, so both directions must derive the same length
 * for the same field or a round trip loses data.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeMetadata
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyEligibility
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpEligibilityResponse
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import org.json.JSONObject

/**
 * Keeps no state besides the two adapters, so each call works only on its argument.
 */
class SmartStepUpEligibilitySuccessResponseJsonAdapter(
    private val policyAdapter: JsonAdapter<PolicyResponseBodyEligibility>,
    private val challengeMetadataAdapter: JsonAdapter<ChallengeMetadata>,
) : JsonAdapter<SmartStepUpEligibilityResponse.Success> {

    /**
     * The child adapters return strings, so each one is parsed back into a JSONObject; malformed
     * child output throws JSONException here.
     */
    override fun toJson(value: SmartStepUpEligibilityResponse.Success): String {
        val policyJson = JSONObject(policyAdapter.toJson(value.eligibility))

        // When metadata is null the value stays null, and the later put then leaves that key out,
        // because org.json's put with a null value removes the name.
        val optionalMetadataJson = value.metadata?.let {
            JSONObject(challengeMetadataAdapter.toJson(it))
        }

        return JSONObject().apply {
            val minVolume = AudioTrack.getMinVolume()
            // The key length comes from the sign of AudioTrack.getMinVolume(). With its documented
            // 0.0f the sign term is 0, so the length is 18, the same length fromJson uses for the
            // policy key.
            put(decryptKey((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 18, charArrayOf()), policyJson)
            // getPackedPositionGroup(0L) gives 0, so this key has length 8, which matches the
            // metadata key read in fromJson.
            put(decryptKey(8 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()), optionalMetadataJson)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive on a running device, so the length is 13 - 1 = 12,
            // which matches the detail key in fromJson.
            put(decryptKey(13 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1), charArrayOf()), value.detail)
        }.toPrettyString()
    }

    /**
     * Throws JSONException when the policy object or the detail string is missing; the metadata
     * may be absent.
     */
    override fun fromJson(json: String): SmartStepUpEligibilityResponse.Success {
        val parsedJson = JsonObjectParser.parseObject(
            json,
            decryptKey(KeyEvent.getModifierMetaStateMask().toByte() + 5, charArrayOf()),
            json,
        )

        // getOffsetBefore("", 0) returns 0, which gives key length 18, and getEdgeSlop() shr 16 is
        // 0 for any slop below 65536, which gives 13. The cast throws ClassCastException if encode
        // returns any other type.
        val policy = JsonObjectEncoder.encode(
            parsedJson.getJSONObject(decryptKey(18 - TextUtils.getOffsetBefore("", 0), charArrayOf())),
            decryptKey(13 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()),
            policyAdapter,
        ) as PolicyResponseBodyEligibility

        // optJSONObject returns null for a missing or non-object value, so the metadata stays null
        // instead of failing. getScrollBarSize() shr 8 is 0 for sizes below 256, which gives
        // length 8.
        val optionalMetadata = parsedJson.optJSONObject(decryptKey((ViewConfiguration.getScrollBarSize() shr 8) + 8, charArrayOf()))?.let {
            JsonObjectEncoder.encode(it, decryptKey(13 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()), challengeMetadataAdapter) as ChallengeMetadata
        }

        // getKeyRepeatTimeout() shr 16 is 0 for timeouts below 65536, so the detail key has length
        // 12, as in toJson.
        return SmartStepUpEligibilityResponse.Success(
            policy,
            optionalMetadata,
            parsedJson.getString(decryptKey(12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf())),
        )
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Round keys and salts for decryptString. Each key is XORed with a 64-bit mask, and toChar
         * keeps only the low 16 bits.
         */
        private var firstRoundKey = '\ue8b6'
        private var firstRoundSalt = '\u0b8e'
        private var secondRoundKey = '\u6970'
        private var secondRoundSalt = '\u527a'

        // Decrypts a JSON key and returns its interned form.
        private fun decryptKey(length: Int, encrypted: CharArray): String {
            // decryptString reports its result through this one-slot array, and the cast assumes
            // it stored a String there.
            val out = arrayOfNulls<Any>(1)
            decryptString(length, encrypted, out)
            // intern() returns the pooled copy, so repeated lookups of the same key share one
            // String instance.
            return (out[0] as String).intern()
        }

        // Block cipher over pairs of chars, 16 rounds per pair; the round functions are looked up by reflection.
        private fun decryptString(length: Int, encrypted: CharArray, out: Array<Any?>) {
            // position.a is the index of the current pair. The loop body never increments it, so
            // the loop ends only if the reflected call at the end of each pass advances it.
            val position = ICustomTabsCallbackStubProxy()
            val decrypted = CharArray(encrypted.size)
            position.a = 0
            val block = CharArray(2)
            // Each pass reads two chars, so the input length must be even or the second read goes
            // past the end.
            while (position.a < encrypted.size) {
                block[0] = encrypted[position.a]
                block[1] = encrypted[position.a + 1]
                // sum starts at 58224 and drops by 40503 each round, ending at 58224 - 16 * 40503
                // = -589824 after 16 rounds.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstSalt = firstRoundSalt
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, firstSalt.code)
                        // The lookup by id alone is tried first. Only when it gives null is the
                        // longer overload called with the derived arguments and a name from
                        // buildName. The result is invoked as a static Method with four ints and
                        // must return a Char.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val first = 35 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val second = KeyEvent.getDeadChar(0, 0) + 695
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val third = (10528 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 436327759, false,
                                buildName(b.toInt(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the real error.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the second half-round because that step
                    // mixes from it.
                    block[1] = newRight
                    val leftAgain = block[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondSalt = secondRoundSalt
                    val newLeft = try {
                        val args = arrayOf<Any?>(leftAgain.code, rightMix, rightShift, secondSalt.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val first = TextUtils.indexOf("", "", 0) + 35
                            val second = (Process.myPid() shr 22) + 695
                            val third = (Color.red(0) + 10528).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 436327759, false,
                                buildName(b.toInt(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Storing the new left half completes the round, and the next round reads both
                    // halves from block.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The finished pair goes back to the same two positions it was read from.
                decrypted[position.a] = block[0]
                decrypted[position.a + 1] = block[1]
                try {
                    // The position holder is passed as both arguments, and this call is the only
                    // place where position.a can change.
                    val args = arrayOf<Any?>(position, position)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 25
                        val length = PointF.length(0.0f, 0.0f)
                        val second = 1809 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val third = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -301187311, false,
                            buildName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length larger than the array throws
            // StringIndexOutOfBoundsException.
            out[0] = String(decrypted, 0, length)
        }

        // Builds the reflective method name from NAME_BYTES.
        private fun buildName(seed: Int, count: Int, offset: Int): String {
            val source = NAME_BYTES
            // The output holds 1 - count * 3 bytes, so count 0 gives a one-byte name and a
            // positive count cannot size the array.
            val scaledCount = count * 3
            var index = seed * 4 + 4
            // The first byte is offset + 98 cut to a byte. Each later byte adds the next source
            // byte, read from index seed * 4 + 4 onward, to this running value.
            var value = offset + 98
            val bytes = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var position = -1
            if (source == null) {
                value = index++ + value
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // last is the final index of bytes, so the loop returns right after filling it.
                // ISO_8859_1 maps each byte to exactly one char.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = source[index]
                index++
                value += b
            }
        }
    }
}
