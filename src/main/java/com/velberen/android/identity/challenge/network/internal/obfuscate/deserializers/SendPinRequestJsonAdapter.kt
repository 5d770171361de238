/*
 * Converts SendPinRequest values to and from JSON text for the networking layer's JsonAdapter
 * contract. fromJson hands the text to parseRequest, which builds a JSONObject and reads four
 * string fields, turning one into a ContactPointType; toJson hands the request to
 * serializeRequest, which fills a new JSONObject and renders it through the imported serialize
 * function. Every field name is produced at run time by decodeString, which writes its result into
 * slot 0 of a one-element array that the caller casts to String and interns. decodeString builds
 * each character through reflectively resolved methods, and fetchLookupKey supplies a short string
 * passed to the resolver. All mutable state lives in the companion, so counters and offsets are
 * shared by every adapter instance.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.ContactPointType
import com.velberen.android.identity.challenge.network.internal.SendPinRequest
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.networking.internal.JsonAdapter
import o.MediaBrowserCompat
import obfuscation.DecodeState
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Holds no instance state; both overrides delegate to companion helpers, so any instance behaves
 * the same as any other.
 */
class SendPinRequestJsonAdapter : JsonAdapter<SendPinRequest> {

    /**
     * Parsing fails with JSONException when a decoded key has no mapping in the object, and with
     * NullPointerException when the type string matches no ContactPointType.
     */
    override fun fromJson(json: String): SendPinRequest {
        // With stateIndex at 0, next is 49 and stateCounter becomes 49; the remainder keeps the
        // counter below 128 while the sum stays non-negative.
        val next = stateIndex + 49
        stateCounter = next % 128
        if (next % 2 == 0) {
            parseRequest(json)
            throw NullPointerException()
        }
        return parseRequest(json)
    }

    /**
     * Unlike fromJson, this updates both counters: stateIndex from stateCounter + 55 before
     * serializing, and stateCounter from stateIndex + 41 afterwards.
     */
    override fun toJson(request: SendPinRequest): String {
        val next = stateCounter + 55
        stateIndex = next % 128
        val sendPinRequest = request
        if (next % 2 != 0) {
            serializeRequest(sendPinRequest)
            throw NullPointerException()
        }
        val json = serializeRequest(sendPinRequest)
        // Worked example: with stateCounter 1, next is 56, so stateIndex becomes 56; after is then
        // 97, so stateCounter becomes 97.
        val after = stateIndex + 41
        stateCounter = after % 128
        return json
    }

    companion object {
        private val DECODE_TABLE: ByteArray = ByteArray(0)
        private const val KEY_BYTE: Int = 227
        private var offsetA: Int = 0
        private var offsetB: Int = 1
        /**
         * Both counters are shared by all adapter instances and every call, and each update is
         * reduced modulo 128.
         */
        private var stateIndex: Int = 0
        private var stateCounter: Int = 1
        /**
         * Passed unchanged as the second argument of every transform call in decodeString.
         */
        private var decodeKey: Int = 1474948465

        private fun parseRequest(json: String): SendPinRequest {
            // decodeString fills slot 0 of this one-element array; the String cast below depends
            // on that slot having been filled.
            val parseKey = arrayOfNulls<Any>(1)
            decodeString(
                Color.blue(0) + 2,
                charArrayOf(),
                AudioTrack.getMinVolume().compareTo(0.0f) + 4,
                true,
                TextUtils.indexOf("", "", 0, 0) + 172,
                parseKey
            )
            // The JSON text appears twice in the argument array, around the decoded string. The
            // result is cast to JSONObject, so any other return type ends in ClassCastException.
            val jsonObject = JsonObjectFactory.create(
                arrayOf(json, (parseKey[0] as String).intern(), json),
                612501907,
                -612501907,
                System.currentTimeMillis().toInt()
            ) as JSONObject

            val thirdKey = arrayOfNulls<Any>(1)
            decodeString(
                11 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                charArrayOf(),
                14 - TextUtils.indexOf("", "", 0, 0),
                true,
                165 - ExpandableListView.getPackedPositionGroup(0L),
                thirdKey
            )
            val thirdValue = jsonObject.getString((thirdKey[0] as String).intern())

            val secondKey = arrayOfNulls<Any>(1)
            decodeString(
                21 - Color.red(0),
                charArrayOf(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 21,
                false,
                Gravity.getAbsoluteGravity(0, 0) + 166,
                secondKey
            )
            val secondValue = jsonObject.getString((secondKey[0] as String).intern())

            val typeKey = arrayOfNulls<Any>(1)
            decodeString(
                Color.alpha(0) + 9,
                charArrayOf(),
                AndroidCharacter.getMirror('0').code - 32,
                false,
                167 - Color.green(0),
                typeKey
            )
            val typeValue = jsonObject.getString((typeKey[0] as String).intern())
            // fromValue may return null for an unrecognised type string; !! turns that into a
            // NullPointerException, so parsing stops instead of building a request without a type.
            val type = ContactPointType.fromValue(typeValue)!!

            val firstKey = arrayOfNulls<Any>(1)
            decodeString(
                1 - KeyEvent.normalizeMetaState(0),
                charArrayOf(),
                10 - SystemClock.elapsedRealtime().compareTo(0L),
                false,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 166,
                firstKey
            )
            val firstValue = jsonObject.getString((firstKey[0] as String).intern())

            // Keys are read in the order third, second, type, first, but the constructor takes
            // first, second, third, type. Swapping arguments here would silently mix up fields.
            val request = SendPinRequest(firstValue, secondValue, thirdValue, type)
            // Only stateCounter changes on this path, to (stateIndex + 123) % 128; with stateIndex
            // at 0 that is 123.
            val next = stateIndex + 123
            stateCounter = next % 128
            return request
        }

        /**
         * Keys are decoded and filled in the order third, type, first, second. JSONObject.put
         * replaces any earlier value stored under an identical key.
         */
        private fun serializeRequest(request: SendPinRequest): String {
            val args = arrayOfNulls<Any>(1)
            val jsonObject = JSONObject()
            // args holds a reference to the object, not a snapshot, so the puts that follow are
            // visible when args is handed to serialize.
            args[0] = jsonObject

            val thirdKey = arrayOfNulls<Any>(1)
            decodeString(
                12 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                charArrayOf(),
                14 - TextUtils.getOffsetBefore("", 0),
                true,
                TypedValue.complexToFloat(0).compareTo(0.0f) + 165,
                thirdKey
            )
            // The value for this key comes from SendPinRequest.dispatch called with the request
            // rather than from a getter. Its result must be a String, or the cast throws
            // ClassCastException.
            jsonObject.put(
                (thirdKey[0] as String).intern(),
                SendPinRequest.dispatch(
                    arrayOf<Any?>(request),
                    663057533,
                    -663057533,
                    System.identityHashCode(request)
                ) as String
            )

            val typeKey = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.getSize(0) + 9,
                charArrayOf(),
                16 - View.MeasureSpec.getMode(0),
                false,
                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 167,
                typeKey
            )
            jsonObject.put((typeKey[0] as String).intern(), request.getContactPointType())

            val firstKey = arrayOfNulls<Any>(1)
            decodeString(
                1 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                charArrayOf(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 8,
                false,
                AndroidCharacter.getMirror('0').code + 118,
                firstKey
            )
            jsonObject.put((firstKey[0] as String).intern(), request.getRequestId())

            val secondKey = arrayOfNulls<Any>(1)
            decodeString(
                21 - KeyEvent.keyCodeFromString(""),
                charArrayOf(),
                21 - Color.argb(0, 0, 0, 0),
                false,
                TextUtils.getOffsetBefore("", 0) + 166,
                secondKey
            )
            jsonObject.put((secondKey[0] as String).intern(), request.getDestination())

            // This runs only after all four puts, so the rendered text includes every field; the
            // result is cast to String.
            val json = serialize(
                args,
                571741040,
                -571741040,
                System.currentTimeMillis().toInt()
            ) as String
            // stateCounter becomes (stateIndex + 95) % 128.
            val next = stateIndex + 95
            stateCounter = next % 128
            if (next % 2 == 0) {
                // Deliberately raises an ArithmeticException on this branch.
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val crash = 29 / 0
            }
            return json
        }

        /**
         * Decodes [length] characters of [chars] shifted by [offset], optionally rotated by
         * [rotation] and reversed, and stores the result in `decodedString[0]`.
         */
        private fun decodeString(
            rotation: Int,
            chars: CharArray,
            length: Int,
            shouldReverse: Boolean,
            offset: Int,
            decodedString: Array<Any?>
        ) {
            // The same DecodeState carries the loop index and the current char, and it is handed
            // to the advance helper as both of that helper's arguments.
            val variables = DecodeState()
            var decodedKey = CharArray(length)
            variables.index = 0
            // Nothing in this loop body writes variables.index. The loop therefore ends only
            // because the advance call moves the index forward; a helper that left it unchanged
            // would loop forever.
            while (variables.index < length) {
                offsetA = (offsetB + 121) % 128
                variables.current = chars[variables.index]
                // Each input char is first shifted by offset; for example, offset 165 and char
                // code 10 give 175 before the transform runs.
                decodedKey[variables.index] = (offset + variables.current.code).toChar()
                val position = variables.index
                val character = decodedKey[position]
                val key = decodeKey
                try {
                    val transformArgs = arrayOf<Any?>(character.code, key)
                    // The transform method is looked up by id and resolved on first use.
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (transform == null) {
                        val seed: Byte = -1
                        val zero = (seed + 1).toByte()
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 68,
                            1150 - TextUtils.indexOf("", "", 0, 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 41096).toChar(),
                            -107704919,
                            false,
                            fetchLookupKey(seed.toInt(), zero, zero.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The transform is called as a static method with two Ints, the shifted code
                    // and decodeKey. Its return value replaces the shifted char and must be a Char
                    // for the cast to succeed.
                    decodedKey[position] = (transform as Method).invoke(null, *transformArgs) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause surfaces the helper's own exception, and a Throwable without a cause
                    // is rethrown as is.
                    throw e.cause ?: e
                }
                try {
                    // The helper's return value is ignored; only its effect on the shared
                    // DecodeState matters.
                    val advanceArgs = arrayOf<Any?>(variables, variables)
                    // Advances the decode position.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advance == null) {
                        val seed: Byte = -1
                        val zero = (seed + 1).toByte()
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0') + 34,
                            AudioTrack.getMinVolume().compareTo(0.0f) + 2064,
                            (20751 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toChar(),
                            -108810886,
                            false,
                            fetchLookupKey(seed.toInt(), zero, (zero + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                offsetA = (offsetB + 5) % 128
            }
            // A positive rotation turns the array left. For length 5 and rotation 2, "abcde"
            // becomes "cdeab", with the first two chars moving to the end. A rotation larger than
            // length makes arraycopy throw IndexOutOfBoundsException, and zero or a negative value
            // leaves the chars unchanged.
            if (rotation > 0) {
                variables.rotation = rotation
                // The copy is needed because both arraycopy calls must read the original order
                // while decodedKey is being overwritten.
                val copy = CharArray(length)
                System.arraycopy(decodedKey, 0, copy, 0, length)
                System.arraycopy(copy, 0, decodedKey, length - variables.rotation, variables.rotation)
                System.arraycopy(copy, variables.rotation, decodedKey, 0, length - variables.rotation)
            }
            // Reversal runs after rotation, so "cdeab" from the example above ends as "baedc".
            if (shouldReverse) {
                val reversed = CharArray(length)
                variables.index = 0
                while (variables.index < length) {
                    offsetB = (offsetA + 107) % 128
                    // With length 5, index 0 takes position 4 and index 4 takes position 0.
                    reversed[variables.index] = decodedKey[length - variables.index - 1]
                    try {
                        val advanceArgs = arrayOf<Any?>(variables, variables)
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (advance == null) {
                            val seed: Byte = -1
                            val zero = (seed + 1).toByte()
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                32 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 2064,
                                (TextUtils.lastIndexOf("", '0') + 20752).toChar(),
                                -108810886,
                                false,
                                fetchLookupKey(seed.toInt(), zero, (zero + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodedKey = reversed
            }
            // The method returns Unit, so writing slot 0 is the only way the decoded string
            // reaches the caller.
            decodedString[0] = String(decodedKey)
        }

        /**
         * Builds a keyLength-byte string. The first byte is key * 2 + 112, and each later byte
         * adds the next DECODE_TABLE entry, read from index start + 5 onward.
         */
        private fun fetchLookupKey(start: Int, offset: Byte, key: Int): String {
            // Every caller passes 0 as offset, giving keyLength 1, so the loop returns after
            // storing one byte and never reads the table; for example, key 1 yields the single
            // byte 114. A positive offset would make keyLength zero or negative, in which case
            // either the array allocation or the first write fails.
            val keyLength = 1 - offset * 4
            var tableIndex = start + 4
            var keyIndex = key * 2 + 112
            val decodedBytes: ByteArray = DECODE_TABLE
            val result = ByteArray(keyLength)
            if (decodedBytes == null) {
                keyIndex += keyLength
            }
            var i = 0
            while (true) {
                tableIndex++
                val next = i + 1
                // toByte keeps only the low 8 bits, so sums above 127 wrap into negative bytes
                // before they are decoded.
                result[i] = keyIndex.toByte()
                if (next == keyLength) {
                    // Each byte maps to the character with the same unsigned value.
                    return String(result, Charsets.ISO_8859_1)
                }
                keyIndex += decodedBytes[tableIndex].toInt()
                i = next
            }
        }
    }
}
