/*
 * Converts between JSON text and ValidateRequest<T>, passing the challenge payload to a wrapped
 * JsonAdapter<T>. fromJson goes through validateRequest, which parses the text into a JSONObject
 * and reads a challenge-type member whose name decodeFieldName builds at runtime. It then hands
 * the object stored under challengeKey back to the inner adapter as text, and toJson builds the
 * same two-member shape in reverse. The payload key comes from ValidateRequestType, whose
 * companion builds SHORT_KEY and LONG_KEY once in its init block by calling initTable before
 * decodeTypeName. Both decoders get their per-character helpers reflectively through MethodCache,
 * and both companions keep mutable step counters, reduced modulo 128, that every instance shares.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation

import java.lang.reflect.Method

import obfuscation.MethodCache
import obfuscation.PairCipherState
import obfuscation.StringCursor

import org.json.JSONObject

/**
 * Both directions put the payload under challengeKey.toString(), so an adapter must be used with
 * the key that matches the JSON it reads.
 */
class ValidateRequestJsonAdapter<T>(
    private val jsonAdapter: JsonAdapter<T>,
    private val challengeKey: ValidateRequestType
) : JsonAdapter<ValidateRequest<T>> {

    /**
     * Does the parsing for fromJson; getString and getJSONObject throw JSONException when the type
     * or payload member is missing.
     */
    private fun validateRequest(value: String): ValidateRequest<T> {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The signum of the timeout is subtracted from 1: a positive timeout gives offset 0, zero
        // gives 1 and a negative one gives 2.
        val parseKeyOffset = 1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        // Arguments for JsonObjectFactory.create: the input text, the decoded key name, then the
        // input text again.
        val parseArgs = arrayOfNulls<Any>(3)
        parseArgs[0] = value
        val parseKey = arrayOfNulls<Any>(1)
        decodeFieldName(parseKeyOffset, charArrayOf(), parseKey)
        // intern() makes the decoded name share the canonical String instance for equal text.
        parseArgs[1] = (parseKey[0] as String).intern()
        parseArgs[2] = value
        // The two integer constants are negations of each other; the result is cast to JSONObject,
        // so any other return type fails here with ClassCastException.
        val any = JsonObjectFactory.create(
            parseArgs, 612501907, -612501907, System.currentTimeMillis().toInt()
        ) as JSONObject

        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) has a zero mantissa and so yields 0.0, which makes this offset 0.
        val typeKeyOffset = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        val typeKey = arrayOfNulls<Any>(1)
        decodeFieldName(typeKeyOffset, charArrayOf(), typeKey)
        // The type member is read as a string and mapped to a ChallengeType by
        // ChallengeType.fromString.
        val string = any.getString((typeKey[0] as String).intern())
        val challengeType: ChallengeType = ChallengeType.fromString(string)
        // The payload is looked up under the text that ValidateRequestType.toString returns.
        val challengeObj = any.getJSONObject(challengeKey.toString())

        val serializedChallengeObj: String
        if (challengeObj is JSONObject) {
            // Turns the nested object back into text through the New Relic JSONObject wrapper,
            // because the inner adapter takes a String.
            serializedChallengeObj = JSONObjectInstrumentation.toString(challengeObj)
        } else {
            val step = callCount + 95
            // The counter arithmetic keeps callTick within 0..127; for example, callCount 40 gives
            // step 135 and callTick 7.
            callTick = step % 128
            serializedChallengeObj = challengeObj.toString()
        }

        // Only the inner adapter decides how the payload text becomes T, and its exceptions
        // propagate unchanged.
        val deserializedChallengeObj = jsonAdapter.fromJson(serializedChallengeObj)
        // Pairs the decoded type with the payload; the type is not checked against the payload
        // here.
        val request = ValidateRequest(challengeType, deserializedChallengeObj)
        val exitStep = callCount + 109
        // Same modulo step as above, this time adding 109 to callCount.
        callTick = exitStep % 128
        if (exitStep % 2 == 0) {
            val fault = 79 / 0
        }
        return request
    }

    /**
     * Builds an object with the challenge type under the decoded field name and the payload under
     * challengeKey, then hands it to serialize for the final text.
     */
    override fun toJson(value: ValidateRequest<T>): String {
        val entryStep = callCount + 89
        // Shared counter update; for example, callCount 50 gives 139, so callTick becomes 11.
        callTick = entryStep % 128

        val writeChallengeObj = jsonAdapter.toJson(value.payload())
        // Re-parses the inner adapter's output so that it nests as an object and not as a quoted
        // string; the constructor throws JSONException if that output is not JSON object text.
        val challengeObj = JSONObject(writeChallengeObj)
        val serializeArgs = arrayOfNulls<Any>(1)
        val wrapper = JSONObject()
        // The array holds a reference to the wrapper, so the puts made after this line are still
        // seen by serialize.
        serializeArgs[0] = wrapper
        // A long-press timeout below 65536 ms shifts to 0, the same offset validateRequest uses
        // for the type name, so both directions then decode that name from identical inputs.
        val typeKeyOffset = ViewConfiguration.getLongPressTimeout() shr 16
        val typeKey = arrayOfNulls<Any>(1)
        decodeFieldName(typeKeyOffset, charArrayOf(), typeKey)
        wrapper.put((typeKey[0] as String).intern(), value.challengeType())
        wrapper.put(challengeKey.toString(), challengeObj)
        // The constants again cancel each other; a result that is not a String makes the cast
        // throw ClassCastException.
        val json = serialize(
            serializeArgs, 571741040, -571741040, System.currentTimeMillis().toInt()
        ) as String
        val innerStep = callCount + 113
        callTick = innerStep % 128

        val exitStep = callTick + 59
        // Here callCount is updated from callTick, the reverse of the update just above, so the
        // two counters feed each other across calls.
        callCount = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return json
    }

    /**
     * Advances the shared callCount counter and takes its result from validateRequest.
     */
    override fun fromJson(value: String): ValidateRequest<T> {
        // For example, callTick 10 gives step 109, so callCount becomes 109.
        val step = callTick + 99
        callCount = step % 128
        if (step % 2 != 0) {
            validateRequest(value)
            throw NullPointerException()
        }
        return validateRequest(value)
    }

    companion object {
        /**
         * Source bytes that cursorMethodName walks to build helper method names.
         */
        private val fieldNameBytes = byteArrayOf()
        private const val xorSeed = 90
        /**
         * Each of these counters is set to a new value modulo 128, so each stays within 0..127 and
         * is shared by every adapter instance.
         */
        private var decodeCount = 0
        private var decodeTick = 1
        private var callCount = 0
        private var callTick = 1
        /**
         * Passed to each per-character helper and, after an xor with a fixed constant, to
         * StringCursor.decode; nothing shown reassigns it.
         */
        private var cipherKey = 4644200761481635300L

        // Decodes an obfuscated JSON field name; the helpers doing the per-char work are resolved reflectively.
        private fun decodeFieldName(offset: Int, encoded: CharArray, out: Array<Any?>) {
            val cursor = StringCursor()
            // StringCursor.decode gives the working char array; its first four chars serve only as
            // mixing keys, and the result string starts after them.
            val chars = StringCursor.decode(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), encoded, offset)
            // Starting at 4 skips the four key chars, and index holds the position counted from
            // just after them.
            cursor.length = 4
            val step = decodeTick + 19
            decodeCount = step % 128
            // Nothing in this loop body moves cursor.length forward except, possibly, the second
            // reflective call, so that call is what lets the loop end.
            while (cursor.length < chars.size) {
                val loopStep = decodeTick + 73
                decodeCount = loopStep % 128
                cursor.index = cursor.length - 4
                val slot = cursor.length
                // Each char is xored with the leading char at its position modulo 4; for example,
                // chars[9] is mixed with chars[1]. Those four chars are never overwritten, because
                // slot is always 4 or more.
                val mixed = (chars[cursor.length].code xor chars[cursor.length % 4].code).toLong()
                val position = cursor.index.toLong()
                val key = cipherKey
                val decodedChar = try {
                    var method = MethodCache.lookup(-2017583314)
                    if (method == null) {
                        // A key-repeat timeout below 65536 shifts to 0, which makes classId 25.
                        val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 25
                        val nameOffset = Color.green(0) + 1834
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val seed = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 38003).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        // Resolution is attempted only when lookup returns null. The helper is
                        // then invoked with a null receiver and gets the mixed value, the relative
                        // position and the key as three longs.
                        method = MethodCache.resolve(
                            classId, nameOffset, seed, 1668763518, false,
                            cursorMethodName(first, second, second.toInt()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                // The decoded char replaces the encoded one in place.
                chars[slot] = decodedChar
                try {
                    var method = MethodCache.lookup(1673083216)
                    if (method == null) {
                        val classId = Color.red(0) + 31
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 435
                        val minVolume = AudioTrack.getMinVolume()
                        val seed = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 31774).toChar()
                        val first: Byte = 1
                        val second: Byte = (first - 1).toByte()
                        // The second helper receives the same StringCursor as both Object
                        // arguments, so it works only on the cursor state and gets no chars.
                        method = MethodCache.resolve(
                            classId, nameOffset, seed, -2022676224, false,
                            cursorMethodName(first, second, second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars; for example, a 10-char array yields a 6-char name, and
            // exactly 4 chars yield an empty string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved helper from the name bytes.
        private fun cursorMethodName(first: Byte, second: Byte, third: Int): String {
            // A third argument of 0 starts the walk at source index 4.
            var position = 4 - third * 3
            val source: ByteArray? = fieldNameBytes
            // first sets the first byte, and second sets the length as 1 - 2*second, so a second
            // of 0 gives a one-byte name and any positive second gives a negative length.
            val start = 120 - first * 2
            val length = 1 - second * 2
            val bytes = ByteArray(length)
            var value: Int
            var delta: Int
            var written: Int
            if (source == null) {
                delta = length
                value = position
                written = 0
            } else {
                value = start
                written = 1
                bytes[0] = value.toByte()
                // With a length of one, the name is returned before source is ever read.
                if (written == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                delta = source[position].toInt()
            }
            while (true) {
                // Each following byte is the previous byte minus the next source byte, so the name
                // is stored as a chain of differences.
                value += -delta
                position++
                bytes[written++] = value.toByte()
                if (written == length) {
                    break
                }
                delta = source!![position].toInt()
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the byte
            // arithmetic carries straight into the name.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }

    /**
     * Holds the JSON member name under which a request's payload is stored.
     */
    @JvmInline
    value class ValidateRequestType(private val value: String) {

        /**
         * Returns the wrapped text, which the adapter uses directly as a JSON key, and advances
         * the shared type counters.
         */
        override fun toString(): String {
            val step = typeCallTick + 97
            // For example, typeCallTick 3 gives step 100, so typeCallCount becomes 100.
            typeCallCount = step % 128
            val result = value
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val exitStep = typeCallCount + 121
            typeCallTick = exitStep % 128
            if (exitStep % 2 == 0) {
                val fault = 89 / 0
            }
            return result
        }

        companion object {
            private val typeNameBytes = byteArrayOf()
            private const val typeSeed = 78
            private var typeDecodeCount = 0
            private var typeDecodeTick = 1
            private var typeCallCount = 0
            private var typeCallTick = 1
            /**
             * These stay unset until initTable runs; decodeTypeName skips decoding the table while
             * encodedTable is null.
             */
            private var encodedWidth = '\u0000'
            private var encodedTable: CharArray? = null

            /**
             * Both keys are built once, when the companion is first initialized. An exception in
             * the init block surfaces as ExceptionInInitializerError the first time the class is
             * used.
             */
            val SHORT_KEY: ValidateRequestType
            val LONG_KEY: ValidateRequestType

            init {
                // Must come first, because decodeTypeName reads the encodedTable and encodedWidth
                // that this sets.
                initTable()

                val minVolume = AudioTrack.getMinVolume()
                // The signum of the minimum volume is subtracted from 18: a minimum of 0.0 gives
                // length 18 and a positive one gives 17.
                val shortLength = 18 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val shortShift = (TextUtils.indexOf("", "", 0) + 3).toByte()
                val shortDecoded = arrayOfNulls<Any>(1)
                decodeTypeName(shortLength, shortShift, charArrayOf(), shortDecoded)
                SHORT_KEY = ValidateRequestType((shortDecoded[0] as String).intern())

                // getMode(0) and normalizeMetaState(0) both return 0, so the long key is decoded
                // with length 22 and shift 111.
                val longLength = View.MeasureSpec.getMode(0) + 22
                val longShift = (KeyEvent.normalizeMetaState(0) + 111).toByte()
                val longDecoded = arrayOfNulls<Any>(1)
                decodeTypeName(longLength, longShift, charArrayOf(), longDecoded)
                LONG_KEY = ValidateRequestType((longDecoded[0] as String).intern())

                val step = typeCallCount + 125
                typeCallTick = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Sets the table and the grid width to their encoded values; decodeTypeName passes
             * both through a helper before using them.
             */
            internal fun initTable() {
                encodedTable = charArrayOf()
                encodedWidth = '\ucfcf'
            }

            // Decodes a type name with a pair cipher over the decoded table, then unmasks every char.
            private fun decodeTypeName(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
                // Carries the current pair position, the two chars, and their rows and columns
                // between the helper calls.
                val state = PairCipherState()
                var table = encodedTable
                // Every table char goes through the same int-to-char helper. The decoded copy is
                // local, so encodedTable stays encoded for the next call.
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    for (i in 0 until size) {
                        val step = typeDecodeCount + 87
                        typeDecodeTick = step % 128
                        val encodedChar = table[i]
                        val decodedChar = try {
                            var method = MethodCache.lookup(-1302920988)
                            if (method == null) {
                                val classId = 41 - View.MeasureSpec.getMode(0)
                                val nameOffset = 1218 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val seed = Color.red(0).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodCache.resolve(
                                    classId, nameOffset, seed, 1453215924, false,
                                    cipherMethodName(first.toShort(), second.toShort(), second),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, encodedChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[i] = decodedChar
                    }
                    table = decodedTable
                }

                // The grid width is decoded with the same helper, and its char code is the column
                // count used for row-major indexing below.
                val width = try {
                    var method = MethodCache.lookup(-1302920988)
                    if (method == null) {
                        val classId = 41 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val nameOffset = 1218 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val seed = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodCache.resolve(
                            classId, nameOffset, seed, 1453215924, false,
                            cipherMethodName(first.toShort(), second.toShort(), second),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encodedWidth.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // length is the number of chars in the result, so encoded must hold at least that
                // many.
                val output = CharArray(length)
                val pairEnd: Int
                // An odd length leaves the last char unpaired, and it is only shifted back; for
                // example, length 7 pairs positions 0..5 and handles 6 alone.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    output[pairEnd] = (encoded[pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // No pair exists unless pairEnd exceeds 1; a length of 1 leaves only the shifted
                // single char.
                if (pairEnd > 1) {
                    state.position = 0
                    while (state.position < pairEnd) {
                        val step = typeDecodeTick + 119
                        typeDecodeCount = step % 128
                        var handled = false
                        if (step % 2 != 0) {
                            state.first = encoded[state.position]
                            state.second = encoded[state.position + 1]
                            // A pair of identical chars is not looked up in the grid; both chars
                            // are only shifted back by shift.
                            if (state.first == state.second) {
                                output[state.position] = (state.first.code - shift).toChar()
                                output[state.position + 1] = (state.second.code - shift).toChar()
                                handled = true
                            }
                        } else {
                            state.first = encoded[state.position]
                            state.second = encoded[state.position + 1]
                            if (state.first == state.second) {
                                output[state.position] = (state.first.code - shift).toChar()
                                output[state.position + 1] = (state.second.code - shift).toChar()
                                handled = true
                            }
                        }
                        if (!handled) {
                            // The cases below read rows and columns from state that nothing else
                            // in this loop sets, so they depend on this helper; its returned
                            // column picks the case.
                            val pairColumn = try {
                                var method = MethodCache.lookup(655524774)
                                if (method == null) {
                                    val classId = (ViewConfiguration.getEdgeSlop() shr 16) + 23
                                    val nameOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1926
                                    val seed = (KeyEvent.keyCodeFromString("") + 4345).toChar()
                                    val first: Byte = 0
                                    val second: Byte = first
                                    method = MethodCache.resolve(
                                        classId, nameOffset, seed, -1009003530, false,
                                        cipherMethodName(first.toShort(), second.toShort(), (second + 3).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code,
                                    state, state, width.code,
                                    state, state, width.code,
                                    state, state, width.code,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // In the column case, a further helper gives the first index and the
                            // second index uses the usual row-major formula.
                            if (pairColumn == state.secondColumn) {
                                val firstIndex = try {
                                    var method = MethodCache.lookup(41266691)
                                    if (method == null) {
                                        val classId = 68 - ExpandableListView.getPackedPositionType(0L)
                                        val nameOffset = KeyEvent.keyCodeFromString("") + 1150
                                        val seed = (KeyEvent.normalizeMetaState(0) + 41096).toChar()
                                        val first: Byte = 0
                                        // Here the first byte depends on typeNameBytes.size, so
                                        // changing that array also changes this helper's name.
                                        method = MethodCache.resolve(
                                            classId, nameOffset, seed, -423821741, false,
                                            cipherMethodName(first.toShort(), first.toShort(), typeNameBytes.size.toByte()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, width.code, width.code,
                                        state, state, width.code, width.code,
                                        state, width.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Row-major index is row * width + column; for example, width 5,
                                // row 2 and column 3 give 13.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                output[state.position] = table!![firstIndex]
                                output[state.position + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // For a shared row, each column moves one step left with
                                // wraparound; with width 5, columns 0 and 3 become 4 and 2.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                output[state.position] = table!![firstIndex]
                                output[state.position + 1] = table[secondIndex]
                            } else {
                                // For a different row and column, the two chars swap columns; with
                                // width 5, a first char at row 1, column 2 and a second at row 3,
                                // column 0 read indices 5 and 17.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                output[state.position] = table!![firstIndex]
                                output[state.position + 1] = table[secondIndex]
                            }
                        }
                        // Moves to the next pair whichever case decoded this one.
                        state.position += 2
                    }
                }
                // The mask applies to every output char, including the unpaired char and identical
                // pairs.
                for (i in 0 until length) {
                    output[i] = (output[i].code xor 0x359a).toChar()
                }
                out[0] = String(output)
            }

            // Builds the name of a reflectively resolved helper from the name bytes.
            private fun cipherMethodName(first: Short, second: Short, third: Byte): String {
                val source: ByteArray? = typeNameBytes
                // second sets the output size to 2*second+1 bytes, and every caller shown passes
                // 0, which gives one byte.
                val last = second * 2
                // first sets the start index in source as 3*first+4.
                var position = first * 3 + 4
                // third sets the first byte through 2*third+113.
                var value = third * 2 + 113
                val bytes = ByteArray(last + 1)
                var written: Int
                if (source == null) {
                    var next = position
                    next++
                    written = 0
                    value = position + last
                    position = next
                } else {
                    written = 0
                }
                while (true) {
                    bytes[written] = value.toByte()
                    val following = written + 1
                    // When last is 0, the name is returned after its first byte, before source is
                    // read.
                    if (written == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val delta = source!![position]
                    position++
                    written = following
                    // Each later byte adds the next source byte to the previous one, the opposite
                    // sign of the walk in cursorMethodName.
                    value = delta + value
                }
            }
        }
    }
}
