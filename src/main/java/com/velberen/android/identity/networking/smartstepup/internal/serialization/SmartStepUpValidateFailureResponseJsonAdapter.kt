/*
 * Converts a validation-failure response to and from JSON text by putting three entries into one
 * JSON object, two of them nested objects handled by the injected error and metadata adapters.
 * fromJson parses the text, hands the two nested objects to JsonObjectEncoder.encode with their
 * adapters, and reads one string. toJson does the reverse and passes the finished object to
 * serializeDispatch. Every JSON key name comes out of decodeString at run time rather than from a
 * literal. Both directions also step counters held in the companion object, which every instance
 * shares.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeMetadata
import com.velberen.android.identity.networking.smartstepup.data.ErrorInformation
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch

import java.lang.reflect.Method

import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

import org.json.JSONObject

/**
 * JsonAdapter for parsing and writing JSON when there's a failure during validation.
 */
internal class SmartStepUpValidateFailureResponseJsonAdapter(
    private val errorAdapter: JsonAdapter<ErrorInformation>,
    private val metadataAdapter: JsonAdapter<ChallengeMetadata>,
) : JsonAdapter<SmartStepUpValidateResponse.Failure> {
    /**
     * All state here is static, so every adapter instance reads and rewrites the same counters and
     * tables.
     */
    private companion object {
        private val nameTable: ByteArray = byteArrayOf()
        private const val nameSeed = 166
        private var decodeRoundA = 0
        private var decodeRoundB = 1
        /**
         * callRound starts at 0 and is only assigned in toJson. That assignment keeps its parity,
         * so it is always even, and this parity decides whether toJson and fromJson throw.
         */
        private var callRound = 0
        private var callRoundMirror = 1
        /**
         * When non-null, decodeString maps each char of this table through a reflective call into
         * a local copy. The field itself keeps its contents.
         */
        private var cipherTable: CharArray? = charArrayOf()
        private var cipherKey = 1089839116
        /**
         * These flags choose which input decodeString reads: bytes first, then chars, then ints.
         * Both start true and nothing here clears them, so the bytes path is the one taken.
         */
        private var decodeFromChars = true
        private var decodeFromBytes = true

        /**
         * Decodes an obfuscated string literal and stores it in out[0].
         */
        private fun decodeString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // state.a and state.ICustomTabsCallback hold the loop length and index, and the same
            // object is passed to the reflective helper on each pass.
            val state = ICustomTabsServiceStubProxy()
            var table = cipherTable
            if (table != null) {
                val round = decodeRoundA + 15
                decodeRoundB = round % 128
                val length: Int
                val mapped: CharArray
                // Both branches build the same array of table.size chars. Only the counter update
                // above differs between calls.
                if (round % 2 == 0) {
                    length = table.size
                    mapped = CharArray(length)
                } else {
                    length = table.size
                    mapped = CharArray(length)
                }
                for (index in 0 until length) {
                    val c = table[index]
                    val mappedChar = try {
                        // The Method is first requested by a single number; only if that returns
                        // null is the seven-argument lookup used, with arguments computed from
                        // framework calls.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.indexOf("", "", 0) + 26,
                                Gravity.getAbsoluteGravity(0, 0) + 2200,
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 55234).toChar(), 350973864, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception in InvocationTargetException, so
                        // rethrowing its cause surfaces the original exception to callers.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val keySeed = cipherKey
            // The key is derived from cipherKey by a reflective call and is applied to every char
            // produced below.
            val key = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                ((if (method == null)
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - TextUtils.indexOf("", "", 0, 0),
                        KeyEvent.getDeadChar(0, 0) + 118, (31112 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        -1142432620, false, "", arrayOf<Class<*>>(Int::class.java)
                    ) else method) as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // bytes!! throws NullPointerException if this path is taken with a null array. Every
            // caller in this file passes a non-null byte array and null for chars and ints.
            if (decodeFromBytes) {
                state.a = bytes!!.size
                val decoded = CharArray(state.a)
                state.ICustomTabsCallback = 0
                // This loop never increments state.ICustomTabsCallback itself. It moves on only if
                // the reflectively invoked method changes it.
                while (state.ICustomTabsCallback < state.a) {
                    val round = decodeRoundB + 63
                    decodeRoundA = round % 128
                    // The parity of the shared round counter picks which index formula reads from
                    // bytes on this pass.
                    if (round % 2 != 0) {
                        decoded[state.ICustomTabsCallback] =
                            (table!![bytes[(state.a + 1) % state.ICustomTabsCallback] / offset].code * key).toChar()
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                val first = -16777182 - Color.rgb(0, 0, 0)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val second = 1983 -
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                                val third = (View.resolveSizeAndState(0, 0, 0) + 8567).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, 433909899, false,
                                    decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[state.ICustomTabsCallback] =
                            (table!![bytes[state.a - 1 - state.ICustomTabsCallback] + offset].code - key).toChar()
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 34
                                val second = 1983 - TextUtils.indexOf("", "", 0, 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val third = (8568 -
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, 433909899, false,
                                    decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val nextRound = decodeRoundA + 19
                    decodeRoundB = nextRound % 128
                }
                // Returning here means the chars and ints paths are not reached while
                // decodeFromBytes is true.
                out[0] = String(decoded)
                return
            }
            // Reads chars from last to first, shifting each code down by offset before it is
            // looked up in the table.
            if (decodeFromChars) {
                state.a = chars!!.size
                val decoded = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    decoded[state.ICustomTabsCallback] =
                        (table!![chars[state.a - 1 - state.ICustomTabsCallback].code - offset].code - key).toChar()
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first =
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 35
                            val second = 1983 - View.resolveSize(0, 0)
                            val third = (View.MeasureSpec.getSize(0) + 8567).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 433909899, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val round = decodeRoundB + 87
                    decodeRoundA = round % 128
                }
                out[0] = String(decoded)
                return
            }
            // This is the only path whose loop advances the index itself. Like the chars path, it
            // reads the input back to front.
            state.a = ints!!.size
            val decoded = CharArray(state.a)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < state.a) {
                decoded[state.ICustomTabsCallback] =
                    (table!![ints[state.a - 1 - state.ICustomTabsCallback] - offset].code - key).toChar()
                state.ICustomTabsCallback++
            }
            out[0] = String(decoded)
        }

        /**
         * Builds the name of a reflectively looked-up method from the name table.
         */
        private fun decodeName(first: Short, second: Short, third: Int): String {
            // Trace for the only call made, decodeName(0, 0, 0): value is 104, scaled is 0, result
            // has 1 byte and last is 0, so the loop returns after one write without reading the
            // table.
            var value = first * 4 + 104
            val table = nameTable
            var position = third * 3 + 4
            val scaled = second * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // nameTable is a non-null ByteArray, so this branch is not taken and index starts at
            // 0.
            if (table == null) {
                val start = position
                index = 0
                position++
                value = start + -last
            } else {
                index = 0
            }
            // Each pass stores the current value and then subtracts the next table byte. The check
            // comes before the read, so an empty table is never indexed when last is 0.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = table[position]
                index++
                position++
                value += -step
            }
        }
    }

    /**
     * Because callRound is always even, nextRound is always even as well. For example, from 0:
     * round 75, nextRound 75 + 123 = 198, and callRound becomes 70. The throw below is therefore
     * not reached.
     */
    override fun toJson(from: SmartStepUpValidateResponse.Failure): String {
        val round = callRound + 75
        callRoundMirror = round % 128
        val json = serializeFailure(from)
        val nextRound = callRoundMirror + 123
        callRound = nextRound % 128
        if (nextRound % 2 != 0) {
            throw NullPointerException()
        }
        return json
    }

    /**
     * With callRound even, nextRound = callRound + 11 is always odd, so the even-parity throw
     * below is not reached and the parsed value is returned.
     */
    override fun fromJson(json: String): SmartStepUpValidateResponse.Failure {
        val round = callRound + 29
        callRoundMirror = round % 128
        val failure = deserializeFailure(json)
        val nextRound = callRound + 11
        callRoundMirror = nextRound % 128
        if (nextRound % 2 == 0) {
            throw NullPointerException()
        }
        return failure
    }

    /**
     * Any missing key, wrong JSON type or failed cast makes this throw rather than return a
     * partial Failure.
     */
    private fun deserializeFailure(json: String): SmartStepUpValidateResponse.Failure {
        val metadataArgs = arrayOfNulls<Any>(3)
        val errorArgs = arrayOfNulls<Any>(3)
        val rootArgs = arrayOfNulls<Any>(3)
        rootArgs[0] = json
        val rootKey = arrayOfNulls<Any>(1)
        // getScrollDefaultDelay() is 100, and 100 shr 16 is 0, so the offset passed is 127, the
        // same as most other calls here.
        decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, null, byteArrayOf(), null, rootKey)
        rootArgs[1] = (rootKey[0] as String).intern()
        rootArgs[2] = json
        // parseObject receives the JSON text twice, with the decoded key between the two copies.
        // Its result must be a JSONObject or the cast throws ClassCastException.
        val jsonObject = JsonObjectParser.parseObject(rootArgs[0] as String, rootArgs[1] as String, rootArgs[2] as String) as JSONObject
        val errorKey = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getSize(0) + 127, null, byteArrayOf(), null, errorKey)
        // org.json's getJSONObject throws JSONException if the key is absent or its value is not
        // an object.
        errorArgs[0] = jsonObject.getJSONObject((errorKey[0] as String).intern())
        val errorLabel = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", "") + 127, null, byteArrayOf(), null, errorLabel)
        errorArgs[1] = (errorLabel[0] as String).intern()
        errorArgs[2] = errorAdapter
        // The nested error object is turned into a value by errorAdapter through
        // JsonObjectEncoder.encode. The cast at the end of this method requires that value to be
        // an ErrorInformation.
        val errorResult = JsonObjectEncoder.encode(errorArgs[0] as JSONObject, errorArgs[1] as String, errorArgs[2] as JsonAdapter<*>)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val metadataKey = arrayOfNulls<Any>(1)
        decodeString(
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 127,
            null, byteArrayOf(), null, metadataKey
        )
        metadataArgs[0] = jsonObject.getJSONObject((metadataKey[0] as String).intern())
        val metadataLabel = arrayOfNulls<Any>(1)
        // AndroidCharacter.getMirror('0') returns '0' (code 48) because it has no mirror, so 175 -
        // 48 gives offset 127.
        decodeString(175 - AndroidCharacter.getMirror('0').code, null, byteArrayOf(), null, metadataLabel)
        metadataArgs[1] = (metadataLabel[0] as String).intern()
        metadataArgs[2] = metadataAdapter
        val metadataResult = JsonObjectEncoder.encode(metadataArgs[0] as JSONObject, metadataArgs[1] as String, metadataArgs[2] as JsonAdapter<*>)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val descriptionKey = arrayOfNulls<Any>(1)
        decodeString(
            127 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            null, byteArrayOf(), null, descriptionKey
        )
        val description = jsonObject.getString((descriptionKey[0] as String).intern())
        val errorInformation = errorResult as ErrorInformation
        val metadata = metadataResult as ChallengeMetadata
        // The first constructor argument is the fixed value 200. It is not read from the JSON.
        val failure = SmartStepUpValidateResponse.Failure(
            200,
            description,
            errorInformation,
            metadata
        )
        // Only callRoundMirror is written here, so callRound stays even.
        val round = callRound + 99
        callRoundMirror = round % 128
        return failure
    }

    private fun serializeFailure(failure: SmartStepUpValidateResponse.Failure): String {
        // Each nested adapter's output is parsed back into a JSONObject so that it is stored as a
        // nested object rather than a quoted string. Invalid adapter output throws JSONException.
        val errorInformation = JSONObject(errorAdapter.toJson(failure.errorInformation))
        val metadata = JSONObject(
            metadataAdapter.toJson(
                SmartStepUpValidateResponse.Failure.readMetadata(
                    arrayOf<Any?>(failure), -835081281, 835081281, System.identityHashCode(failure)
                ) as ChallengeMetadata
            )
        )
        val args = arrayOfNulls<Any>(1)
        val jsonObject = JSONObject()
        args[0] = jsonObject
        // AudioTrack.getMinVolume() returns 0.0f, so the sign check yields 0 and the offset is
        // 127.
        val minVolume = AudioTrack.getMinVolume()
        val errorKey = arrayOfNulls<Any>(1)
        decodeString(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127,
            null, byteArrayOf(), null, errorKey
        )
        jsonObject.put((errorKey[0] as String).intern(), errorInformation)
        val metadataKey = arrayOfNulls<Any>(1)
        // getPressedStateDuration() is 64, and 64 shr 16 is 0, so the offset is 127.
        decodeString(127 - (ViewConfiguration.getPressedStateDuration() shr 16), null, byteArrayOf(), null, metadataKey)
        jsonObject.put((metadataKey[0] as String).intern(), metadata)
        val uptimeMillis = SystemClock.uptimeMillis()
        val messageKey = arrayOfNulls<Any>(1)
        // uptimeMillis is positive once the device is running, so the offset is 1 + 126 = 127.
        decodeString(
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 126,
            null, byteArrayOf(), null, messageKey
        )
        jsonObject.put((messageKey[0] as String).intern(), failure.message)
        // The finished object is passed, wrapped in a one-element array, to serializeDispatch. Its
        // result must be a String or the cast throws.
        val result = serializeDispatch(args, 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
        val round = callRound + 119
        callRoundMirror = round % 128
        return result
    }
}
