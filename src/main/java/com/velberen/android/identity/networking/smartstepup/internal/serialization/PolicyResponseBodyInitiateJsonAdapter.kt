/*
 * Converts a PolicyResponseBodyInitiate to and from JSON text, and leaves the nested challenge
 * response to the adapter given at construction. toJson runs buildRequestJson, which renders the
 * challenge through responseAdapter, parses it back and nests it beside the identifier, then hands
 * the object to serializeDispatch. fromJson runs parseResponse, which reads the same two keys back
 * and rebuilds the value. The JSON keys are produced at run time by decode, which writes each one
 * into a one-slot array. Every method updates the counters in the companion object, and all
 * instances share them.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyInitiate
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch

import java.lang.reflect.Method

import o.IconCompatParcelizer
import o.MediaBrowserCompat

import org.json.JSONObject

/**
 * Generic over the challenge payload type T. Apart from responseAdapter an instance holds no
 * state, so all other mutable state sits in the companion object.
 */
class PolicyResponseBodyInitiateJsonAdapter<T>(
    private val responseAdapter: JsonAdapter<InitiateChallengeResponse<T>>
) : JsonAdapter<PolicyResponseBodyInitiate<T>> {

    override fun toJson(value: PolicyResponseBodyInitiate<T>): String {
        // Only indexA changes here: with indexB at 0 it becomes 19, and the modulo keeps it in
        // 0..127. The returned string does not depend on it.
        val before = indexB + 19
        indexA = before % 128
        val apply: String = buildRequestJson(value)
        val after = indexB + 45
        indexA = after % 128
        return apply
    }

    /**
     * responseAdapter turns the challenge into text, which is parsed back into a JSONObject so
     * that it nests as an object rather than as a quoted string. If that text is not a JSON
     * object, the JSONObject constructor throws JSONException.
     */
    private fun buildRequestJson(value: PolicyResponseBodyInitiate<T>): String {
        val challengeJson = JSONObject(responseAdapter.toJson(value.challengeResponse))
        val serializeArgs = arrayOfNulls<Any>(1)
        val body = JSONObject()
        // body goes into the array before its entries are added. The array holds the same
        // reference, so serializeDispatch sees both puts below.
        serializeArgs[0] = body
        val identifierKey = arrayOfNulls<Any>(1)
        // decode writes its result into identifierKey[0] before it returns normally, so the cast
        // sees a String. intern returns the pooled String instance with the same content.
        decode(byteArrayOf(), true, intArrayOf(), identifierKey)
        body.put((identifierKey[0] as String).intern(), value.identifier)
        val responseKey = arrayOfNulls<Any>(1)
        // parseResponse calls decode with the same arguments when it reads the nested object, so
        // writing and reading agree on the key.
        decode(byteArrayOf(), true, intArrayOf(), responseKey)
        // Putting the JSONObject itself nests the challenge as an object, which is what
        // getJSONObject expects when reading it back.
        body.put((responseKey[0] as String).intern(), challengeJson)
        // serializeDispatch receives the argument array and three ints. Its result is cast to
        // String, so any other return type raises ClassCastException.
        val result = serializeDispatch(serializeArgs, 1627107733, -1627107733,
            System.currentTimeMillis().toInt()) as String
        // Advances indexA from indexB after the returned value is already fixed.
        val next = indexB + 93
        indexA = next % 128
        if (next % 2 == 0) {
            val unused = 30 / 0
        }
        return result
    }

    /**
     * Delegates to parseResponse; the updates around it touch only indexB and indexA.
     */
    override fun fromJson(apply: String): PolicyResponseBodyInitiate<T> {
        // With indexA at 1, indexB becomes 56.
        val before = indexA + 55
        indexB = before % 128
        val result = parseResponse(apply)
        val after = indexB + 67
        indexA = after % 128
        return result
    }

    /**
     * Reverses buildRequestJson. JsonObjectParser turns the text into a JSONObject, the identifier
     * is read as a string, and JsonObjectEncoder, given responseAdapter, converts the nested
     * object into the typed challenge.
     */
    private fun parseResponse(arg: String): PolicyResponseBodyInitiate<T> {
        val readArgs = arrayOfNulls<Any>(3)
        val parseArgs = arrayOfNulls<Any>(3)
        // The raw text fills slots 0 and 2 and the decoded key fills slot 1. parseObject receives
        // the three slots in that order.
        parseArgs[0] = arg
        val parseKey = arrayOfNulls<Any>(1)
        // flag is false here, so decode skips its reversal step for this key.
        decode(byteArrayOf(), false, intArrayOf(), parseKey)
        parseArgs[1] = (parseKey[0] as String).intern()
        parseArgs[2] = arg
        // The result is cast to JSONObject, so any other return type raises ClassCastException.
        val body = JsonObjectParser.parseObject(parseArgs[0] as String, parseArgs[1] as String, parseArgs[2] as String) as JSONObject
        val identifierKey = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), true, intArrayOf(), identifierKey)
        // getString throws JSONException if the key is absent.
        val identifier = body.getString((identifierKey[0] as String).intern())
        val responseKey = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), true, intArrayOf(), responseKey)
        // getJSONObject throws JSONException if the key is missing or its value is not an object.
        readArgs[0] = body.getJSONObject((responseKey[0] as String).intern())
        val adapter = responseAdapter
        val readKey = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), false, intArrayOf(), readKey)
        readArgs[1] = (readKey[0] as String).intern()
        readArgs[2] = adapter
        // The cast to InitiateChallengeResponse<T> is unchecked: because of erasure, only the raw
        // type is verified at run time, so a wrong T surfaces later, where the payload is used.
        val challengeResponse = JsonObjectEncoder.encode(readArgs[0] as JSONObject, readArgs[1] as String, readArgs[2] as JsonAdapter<*>) as InitiateChallengeResponse<T>
        val result = PolicyResponseBodyInitiate(identifier, challengeResponse)
        val next = indexA + 111
        indexB = next % 128
        return result
    }

    /**
     * Holds the tables and counters used by decode and decodeBytes, plus indexA and indexB. As
     * companion members they are shared across every adapter instance and every T.
     */
    private companion object {
        private const val keySeed: Int = 218
        /**
         * Source bytes for decodeBytes, which adds them one by one to a running value.
         */
        private val decodeTable: ByteArray = byteArrayOf()

        // Rolling counters kept in step by every call.
        private var indexA: Int = 1
        private var indexB: Int = 0
        /**
         * decodeCounterA and decodeCounterB are read and written only inside decode.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * The character table that decode maps entry by entry before it cuts out the requested
         * slice.
         */
        private var lookupChars: CharArray = charArrayOf()

        // Rebuilds an encoded string from the character table and stores it in output[0].
        private fun decode(vals: ByteArray?, flag: Boolean, nums: IntArray, output: Array<Any?>) {
            // Its ArtificialStackFrames field is the loop index for the rebuild, reversal and
            // subtraction loops below.
            val decoder = IconCompatParcelizer()

            val table = lookupChars
            // nums must hold at least four entries: slice start, slice length, a value subtracted
            // from each character, and a rotation count.
            val offset = nums[0]
            val length = nums[1]
            val secondKey = nums[2]
            val checksum = nums[3]

            val adjustedTable = CharArray(table.size)
            // Every table entry goes through a method obtained from
            // MediaBrowserCompat.CoroutineDebuggingKt. That method is first looked up by a single
            // int and is built from the longer argument list only when the lookup returns null.
            for (i in table.indices) {
                val mapped: Char
                try {
                    val args = arrayOf<Any?>(table[i].code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 40,
                            118 - Color.blue(0),
                            (MotionEvent.axisFromString("") + 31113).toChar(),
                            -1142533773, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // invoke with a null receiver needs a static method, and its result is cast to
                    // Char.
                    mapped = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the cause, so callers see the exception thrown inside the invoked
                    // method rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                adjustedTable[i] = mapped
            }

            // Takes length characters starting at offset: offset 2 and length 3 keep indices 2, 3
            // and 4. The range must fit inside the table, or copyOfRange throws.
            var segment = adjustedTable.copyOfRange(offset, offset + length)

            // When vals is given, each character is rebuilt from itself and the previously rebuilt
            // character. vals[i] equal to 1 selects a different method than any other value, and
            // vals must be at least length long.
            if (vals != null) {
                val rebuiltSegment = CharArray(length)
                // Resets the shared index so the rebuild starts at position 0.
                decoder.ArtificialStackFrames = 0
                val start = decodeCounterB + 5
                decodeCounterA = start % 128
                var previous = '\u0000'
                while (true) {
                    // Once the index reaches length, the rebuilt array replaces segment.
                    if (decoder.ArtificialStackFrames >= length) {
                        val done = decodeCounterB + 99
                        decodeCounterA = done % 128
                        segment = rebuiltSegment
                        break
                    }
                    val round = decodeCounterA + 29
                    decodeCounterB = round % 128
                    if (vals[decoder.ArtificialStackFrames].toInt() == 1) {
                        val index = decoder.ArtificialStackFrames
                        val current = segment[decoder.ArtificialStackFrames]
                        val mapped: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val first = 36 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val second = 532 - (ViewConfiguration.getTapTimeout() shr 16)
                                val third = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                val flagByte: Byte = 0
                                val copyByte: Byte = flagByte
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, 1183427351, false,
                                    decodeBytes(flagByte.toInt(), copyByte, (copyByte + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            mapped = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        rebuiltSegment[index] = mapped
                    } else {
                        val index = decoder.ArtificialStackFrames
                        val current = segment[decoder.ArtificialStackFrames]
                        val mapped: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val first = View.combineMeasuredStates(0, 0) + 24
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val second = 344 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                                val complexValue = TypedValue.complexToFloat(0)
                                val third = (3705 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar()
                                val flagByte: Byte = 0
                                val copyByte: Byte = flagByte
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, -602303692, false,
                                    decodeBytes(flagByte.toInt(), copyByte, copyByte.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            mapped = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        rebuiltSegment[index] = mapped
                    }
                    // Feeds the character just produced into the next step, so each output depends
                    // on every one before it.
                    previous = rebuiltSegment[decoder.ArtificialStackFrames]
                    try {
                        // Nothing else in this loop changes decoder.ArtificialStackFrames, so the
                        // loop ends only if this call advances it.
                        val args = arrayOf<Any?>(decoder, decoder)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getTouchSlop() shr 8) + 30,
                                253 - (ViewConfiguration.getTouchSlop() shr 8),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Rotates the slice left by checksum. For "abcde" and checksum 2, pivot is 3: "ab"
            // moves to the end and "cde" to the front, giving "cdeab". checksum must not exceed
            // length.
            if (checksum > 0) {
                val shiftedSegment = CharArray(length)
                segment.copyInto(shiftedSegment)
                val pivot = length - checksum
                shiftedSegment.copyInto(segment, pivot, 0, checksum)
                shiftedSegment.copyInto(segment, 0, checksum, length)
            }

            // When flag is true, the slice is written into a new array in reversed order.
            if (flag) {
                val start = decodeCounterB + 91
                decodeCounterA = start % 128
                val reversedSegment: CharArray
                if (start % 2 != 0) {
                    reversedSegment = CharArray(length)
                    decoder.ArtificialStackFrames = 1
                } else {
                    reversedSegment = CharArray(length)
                    decoder.ArtificialStackFrames = 0
                }
                while (decoder.ArtificialStackFrames < length) {
                    val round = decodeCounterB + 13
                    decodeCounterA = round % 128
                    val next: Int
                    if (round % 2 != 0) {
                        reversedSegment[decoder.ArtificialStackFrames] =
                            segment[(length shl decoder.ArtificialStackFrames) ushr 1]
                        next = decoder.ArtificialStackFrames
                    } else {
                        // Position i takes the character at length - i - 1. For length 3, indices
                        // 0, 1 and 2 read 2, 1 and 0, so "abc" becomes "cba".
                        reversedSegment[decoder.ArtificialStackFrames] =
                            segment[length - decoder.ArtificialStackFrames - 1]
                        next = decoder.ArtificialStackFrames + 1
                    }
                    decoder.ArtificialStackFrames = next
                }
                segment = reversedSegment
            }

            // Subtracts the key from every character code: 'd' (100) with a key of 3 becomes 'a'
            // (97).
            if (secondKey > 0) {
                decoder.ArtificialStackFrames = 0
                while (decoder.ArtificialStackFrames < length) {
                    segment[decoder.ArtificialStackFrames] =
                        (segment[decoder.ArtificialStackFrames].code - nums[2]).toChar()
                    decoder.ArtificialStackFrames++
                }
            }

            // The result goes back through the caller's array, not through a return value.
            output[0] = segment.concatToString()
        }

        // Builds a short string from the byte table; each byte becomes one character.
        private fun decodeBytes(first: Int, second: Byte, third: Int): String {
            // value is the running code for the next byte and starts at third plus 105.
            var value = third + 105
            var position = 4 - second * 2
            val scaled = first * 4
            val source: ByteArray? = decodeTable
            // result has 1 - 4*first bytes, so first must be 0 or negative; last is its final
            // index.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                var nextPosition = position
                nextPosition++
                index = 0
                value = position + last
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                // Each byte written is the low eight bits of the running value, which then grows
                // by the next source byte. The table therefore holds the differences between
                // consecutive characters.
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to one character, so the string is as long as the
                    // byte array.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val current = source!![position]
                position++
                value = current + value
            }
        }
    }
}
