/*
 * Turns a CommandResponse into a nested JSON request string, and refuses the reverse direction,
 * since fromJson always ends in an IllegalStateException. toJson picks a fingerprint serializer by
 * command kind. buildJson then assembles the root, body, commands and per-command field objects,
 * with putFields adding the kind-specific values and commandNameOf supplying the key that holds
 * those fields. Every JSON key, and the exception text, is produced at run time by decodeCharTable
 * or decodeByteTable from the companion tables and keys. Those decoders call static helper methods
 * fetched through MethodCache by id, whose names come from decodeName.
 */
package com.velberen.android.identity.govid.core.net.request.serializer

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation

import java.lang.reflect.Method

import runtime.DecodeState
import o.IntBox
import runtime.MethodCache

import org.json.JSONObject

/**
 * Apart from its two serializers the adapter holds no state of its own; the tables and keys that
 * every encode reads live in the companion object and are shared by all instances.
 */
internal class CommandRequestJsonAdapter(
    private val initiateSerializer: InitiateFingerprintSerializer,
    private val uploadSerializer: UploadFingerprintSerializer
) : JsonAdapter<CommandResponse> {
    override fun fromJson(json: String): CommandResponse {
        // parseResponse never returns normally, so this function always throws and no
        // CommandResponse is ever produced from JSON text.
        val response: CommandResponse = parseResponse(json)
        return response
    }

    override fun toJson(value: CommandResponse): String {
        // The cast repeats the declared parameter type, so it cannot fail for the non-null value
        // Kotlin guarantees here.
        val command: CommandResponse = value as CommandResponse
        return serializeCommand(command)
    }

    /**
     * Initiate and GovIdSelect go through initiateSerializer, and every Verify subtype through
     * uploadSerializer, each given command.fingerprint; the resulting string becomes the innermost
     * value of the request that buildJson nests.
     */
    private fun serializeCommand(command: CommandResponse): String {
        val encode: String
        // A CommandResponse subtype outside these three kinds throws NoWhenBranchMatchedException
        // before any JSON is built.
        when (command) {
            is CommandResponse.Initiate -> encode =
                initiateSerializer.serialize(command.fingerprint)

            is CommandResponse.GovIdSelect -> encode =
                initiateSerializer.serialize(command.fingerprint)

            is CommandResponse.Verify -> encode =
                uploadSerializer.serialize(command.fingerprint)

            else -> throw NoWhenBranchMatchedException()
        }
        return buildJson(command, encode)
    }

    /**
     * The fields below are read on every encode, so changing any table or key changes every
     * decoded key and name at once.
     */
    companion object {
        /**
         * decodeByteTable reads this with !! only when byteTable is null, so one of the two tables
         * must be non-null before a table read is reached.
         */
        private var shortTable: ShortArray? = null
        /**
         * Source bytes for decodeName, read only when a requested name is longer than one byte.
         */
        private val nameData: ByteArray = byteArrayOf()
        private val nameSeed: Int = 240
        /**
         * Used after xor with the 64-bit literal and toInt, which combines it with the literal's
         * low 32 bits; it shifts the start index into shortTable and the starting state.index.
         */
        private var tableOffsetKey: Int = 1156603347
        /**
         * Passed to the length helper in decodeByteTable and added, after the same xor, to a
         * length read from a table.
         */
        private var lengthKey: Int = 200541950
        /**
         * Passed unchanged to the step helper that produces the first char in decodeByteTable.
         */
        private var stepKey: Int = -1821773043
        /**
         * Whether this is null decides which table decodeByteTable reads: non-null selects
         * byteTable for length and chars, null switches to shortTable.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        /**
         * decodeCharTable reads entries offset through offset + length - 1, one per output char.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Passed as the third argument of the second helper in decodeCharTable for every char.
         */
        private var charKey: Long = 4872966738471293350L

        // Writes the command specific fields into the given object.
        private fun putFields(command: CommandResponse, json: JSONObject) {
            when (command) {
                is CommandResponse.Initiate -> {
                    // The decoders return Unit and write their result into this one-element array;
                    // the caller casts out[0] to String.
                    val out = arrayOfNulls<Any>(1)
                    decodeByteTable(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 107).toByte(),
                        -1325685524 - TextUtils.getCapsMode("", 0, 0),
                        (ImageFormat.getBitsPerPixel(0) - 72).toShort(),
                        1734478493 - ExpandableListView.getPackedPositionGroup(0L),
                        KeyEvent.keyCodeFromString("") - 58,
                        out
                    )
                    // intern returns the canonical String instance for the decoded key, and
                    // payload is stored under it as given.
                    json.put((out[0] as String).intern(), command.payload)
                }

                is CommandResponse.GovIdSelect -> {
                    // DocumentType.nameOf takes its input through an array, so the document type
                    // goes into args[0] and its identity hash is passed alongside.
                    val args = arrayOfNulls<Any>(1)
                    args[0] = command.documentType
                    // The result is cast to String, so a non-String return would throw
                    // ClassCastException here.
                    val documentName = DocumentType.nameOf(
                        args,
                        1141986187,
                        -1141986185,
                        System.identityHashCode(args[0])
                    ) as String
                    val out = arrayOfNulls<Any>(1)
                    decodeCharTable(
                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20,
                        1 - SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                        out
                    )
                    json.put((out[0] as String).intern(), documentName)
                }

                is CommandResponse.Verify -> {
                    val out = arrayOfNulls<Any>(1)
                    decodeCharTable(
                        (View.resolveSizeAndState(0, 0, 0) + 36540).toChar(),
                        MotionEvent.axisFromString("") + 7,
                        20 - TextUtils.indexOf("", "", 0, 0),
                        out
                    )
                    // Every Verify subtype gets this entry; Selfie gets only this one, while the
                    // other Verify subtypes also get flag below.
                    json.put((out[0] as String).intern(), command.key)
                    if (command !is CommandResponse.Verify.Selfie) {
                        val out1 = arrayOfNulls<Any>(1)
                        decodeByteTable(
                            (TextUtils.lastIndexOf("", '0') - 122).toByte(),
                            View.combineMeasuredStates(0, 0) - 1325685483,
                            (ViewConfiguration.getZoomControlsTimeout()
                                .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 113).toShort(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1734478495,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 58,
                            out1
                        )
                        json.put((out1[0] as String).intern(), command.flag)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * root holds body; body holds an empty object and commands; commands holds fields under
         * the command name; fields holds the putFields entries plus details, which wraps
         * fingerprintJson and the serialized fingerprint. A Verify.Selfie thus yields a fields
         * object with two entries: key and details.
         */
        private fun buildJson(command: CommandResponse, fingerprint: String): String {
            val root = JSONObject()
            val body = JSONObject()
            val out = arrayOfNulls<Any>(1)
            decodeCharTable(
                KeyEvent.keyCodeFromString("").toChar(),
                4 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                View.MeasureSpec.makeMeasureSpec(0, 0) + 26,
                out
            )
            // body receives a new empty JSONObject under its own decoded key before commands is
            // added.
            body.put((out[0] as String).intern(), JSONObject())
            val commands = JSONObject()
            // Only args[0] decides the name; commandNameOf does not read the three integer
            // arguments, so the time-based one has no effect.
            val name = commandNameOf(
                arrayOf<Any?>(command),
                -1065810234,
                1065810234,
                System.currentTimeMillis().toInt()
            ) as String
            val fields = JSONObject()
            // putFields runs before details is added, so if one of its keys matched the details
            // key, JSONObject.put would replace that value with details.
            putFields(command, fields)
            val details = JSONObject()
            val fingerprintJson = JSONObject()
            val out1 = arrayOfNulls<Any>(1)
            decodeCharTable(
                (-1 - MotionEvent.axisFromString("")).toChar(),
                TextUtils.getOffsetAfter("", 0) + 17,
                30 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                out1
            )
            // The serializer output sits here, at the deepest level of the request.
            fingerprintJson.put((out1[0] as String).intern(), fingerprint)
            val out2 = arrayOfNulls<Any>(1)
            decodeByteTable(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 120).toByte(),
                TextUtils.indexOf("", "", 0, 0) - 1325685474,
                (11 - TextUtils.indexOf("", "", 0)).toShort(),
                1734478499 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                -58 - Color.blue(0),
                out2
            )
            details.put((out2[0] as String).intern(), fingerprintJson)
            val out3 = arrayOfNulls<Any>(1)
            decodeByteTable(
                (-40 - android.os.Process.getGidForName("")).toByte(),
                -1325685467 - ViewConfiguration.getZoomControlsTimeout()
                    .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                (9 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toShort(),
                KeyEvent.getModifierMetaStateMask().toByte() + 1734478491,
                -58 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                out3
            )
            fields.put((out3[0] as String).intern(), details)
            // commands has exactly one entry, keyed by the name for this command's subtype.
            commands.put(name, fields)
            val out4 = arrayOfNulls<Any>(1)
            decodeCharTable(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                KeyEvent.normalizeMetaState(0) + 7,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 47,
                out4
            )
            body.put((out4[0] as String).intern(), commands)
            val out5 = arrayOfNulls<Any>(1)
            decodeByteTable(
                (-18 - TextUtils.getCapsMode("", 0, 0)).toByte(),
                -1325685455 - View.combineMeasuredStates(0, 0),
                (SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 54).toShort(),
                1734478502 - Drawable.resolveOpacity(0, 0),
                -58 - ExpandableListView.getPackedPositionGroup(0L),
                out5
            )
            root.put((out5[0] as String).intern(), body)
            // The instrumentation helper is called with root in place of root.toString() and
            // returns the compact JSON text of the whole tree.
            val result: String = JSONObjectInstrumentation.toString(root)
            return result
        }

        // Returns the command name for the command held in args[0].
        @JvmStatic
        fun commandNameOf(args: Array<Any?>, selector: Int, check: Int, seed: Int): Any {
            // A value in args[0] that is not a CommandResponse throws ClassCastException.
            val response = args[0] as CommandResponse
            val out = arrayOfNulls<Any>(1)
            // Each subtype maps to one fixed decoded name. Verify is matched by concrete subtype,
            // so a Verify subtype outside the four listed reaches the else branch and throws.
            val name: String = when (response) {
                is CommandResponse.Initiate -> {
                    decodeByteTable(
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 114).toByte(),
                        -1325685439 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (94 - PointF.length(0.0f, 0.0f)
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toShort(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1734478495,
                        TextUtils.getOffsetAfter("", 0) - 58,
                        out
                    )
                    (out[0] as String).intern()
                }

                is CommandResponse.GovIdSelect -> {
                    decodeByteTable(
                        (TextUtils.indexOf("", "", 0) + 127).toByte(),
                        -1325685424 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (TextUtils.getOffsetAfter("", 0) + 85).toShort(),
                        ExpandableListView.getPackedPositionForChild(0, 0)
                            .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 1734478494,
                        (ViewConfiguration.getTapTimeout() shr 16) - 58,
                        out
                    )
                    (out[0] as String).intern()
                }

                is CommandResponse.Verify.GovIdFrontImage -> {
                    decodeCharTable(
                        Color.green(0).toChar(),
                        20 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        TextUtils.indexOf("", '0', 0, 0) + 55,
                        out
                    )
                    (out[0] as String).intern()
                }

                is CommandResponse.Verify.GovIdBackImage -> {
                    decodeCharTable(
                        Color.blue(0).toChar(),
                        20 - Color.blue(0),
                        Color.green(0) + 74,
                        out
                    )
                    (out[0] as String).intern()
                }

                is CommandResponse.Verify.Passport -> {
                    decodeByteTable(
                        (-106 - TextUtils.indexOf("", '0')).toByte(),
                        -1325685406 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } - 75).toShort(),
                        1734478503 - ViewConfiguration.getScrollFriction()
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        -58 - TextUtils.indexOf("", "", 0),
                        out
                    )
                    (out[0] as String).intern()
                }

                is CommandResponse.Verify.Selfie -> {
                    decodeCharTable(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        19 - (android.os.Process.myPid() shr 22),
                        95 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        out
                    )
                    (out[0] as String).intern()
                }

                else -> throw NoWhenBranchMatchedException()
            }
            return name
        }

        /**
         * Uses the same call shape buildJson uses inline: it wraps the command in a one-element
         * array and casts the returned Any to String.
         */
        private fun commandName(command: CommandResponse): String {
            return commandNameOf(
                arrayOf<Any?>(command),
                -1065810234,
                1065810234,
                System.currentTimeMillis().toInt()
            ) as String
        }

        // Responses are never parsed by this adapter.
        private fun parseResponse(json: String): CommandResponse {
            val out = arrayOfNulls<Any>(1)
            // The exception message is decoded the same way as the JSON keys.
            decodeByteTable(
                (-24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } - 1325685385,
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 69).toShort(),
                1734478499 - TextUtils.indexOf("", '0', 0),
                -58 - View.combineMeasuredStates(0, 0),
                out
            )
            val message = (out[0] as String).intern()
            // Every call ends here, whatever json holds, including an empty string.
            throw IllegalStateException(message)
        }

        // Decodes a string from the char table and stores it in out[0].
        private fun decodeCharTable(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // counter is a mutable box rather than a local Int because it is passed by reference
            // to the advancing helper. Both loops rely on that helper to move counter.value, since
            // nothing else in them changes it.
            val counter = IntBox()
            // The first pass fills one Long per char and the second narrows each to a Char. A
            // length of 0 yields an empty string, and a negative length throws
            // NegativeArraySizeException here.
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // offset + length must not exceed charTable's size, or
                // ArrayIndexOutOfBoundsException is thrown.
                val encoded = charTable[offset + index]
                val mixed = try {
                    // The helper Method is fetched from MethodCache by id, and resolve runs only
                    // when lookup returns null. The invoke receiver is null, so the resolved
                    // method must be static.
                    var method: Any? = MethodCache.lookup(660603269)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.green(0) + 30,
                            771 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (38418 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            -1012313643,
                            false,
                            decodeName(0, 0, 0x34),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause lets the original exception reach the caller.
                    throw e.cause ?: e
                }
                val decoded = try {
                    var method: Any? = MethodCache.lookup(-2045371220)
                    if (method == null) {
                        method = MethodCache.resolve(
                            32 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            193 - SystemClock.currentThreadTimeMillis()
                                .let { if (it < -1L) -1 else if (it == -1L) 0 else 1 },
                            (ExpandableListView.getPackedPositionType(0L) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, index.toLong(), charKey, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    // Passing counter as both arguments is what advances the loop; the second loop
                    // below uses the same id.
                    var method: Any? = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        method = MethodCache.resolve(
                            17 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.lastIndexOf("", '0', 0) + 2184,
                            (TextUtils.indexOf("", '0', 0) + 32850).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // toInt().toChar() keeps the low 16 bits of each Long; for example, 65601
                // (0x10041) becomes 0x0041, 'A'.
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    var method: Any? = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        method = MethodCache.resolve(
                            17 - KeyEvent.keyCodeFromString(""),
                            Gravity.getAbsoluteGravity(0, 0) + 2183,
                            (Color.red(0) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Decodes a string from the byte or short table and stores it in out[0].
        private fun decodeByteTable(mask: Byte, index: Int, shift: Short, step: Int, lengthSeed: Int, out: Array<Any?>) {
            // state carries index, count, current and previous between the step helper and the
            // loop below, and builder collects the output.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            // The helper gives the length from lengthSeed and lengthKey. A result of -1 means the
            // length must instead be read from a table, and that case sets fallback to 1, which
            // moves the start index one place up.
            var length: Int = try {
                var method: Any? = MethodCache.lookup(-1843677316)
                if (method == null) {
                    method = MethodCache.resolve(
                        42 - android.os.Process.getElapsedCpuTime()
                            .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1218,
                        PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                        1993533228,
                        false,
                        decodeName(0, 0, 0x2b),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, lengthSeed, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fallback = if (length == -1) 1 else 0
            if (fallback != 0) {
                // In the fallback case byteTable is run through a per-byte helper into a fresh
                // array. The result lives only in the local bytes, and byteTable itself is left
                // unchanged.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        decoded[position] = try {
                            var method: Any? = MethodCache.lookup(821933093)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    ImageFormat.getBitsPerPixel(0) + 35,
                                    MotionEvent.axisFromString("") + 1984,
                                    (TextUtils.getOffsetBefore("", 0) + 8567).toChar(),
                                    -734731147,
                                    false,
                                    decodeName(0, 0, 0x2c),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, bytes[position].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                    }
                    bytes = decoded
                }
                // With a byte table, the length is the entry at a helper-computed position plus
                // lengthKey, narrowed to a byte; otherwise it is the shortTable entry at index
                // plus the key offset, narrowed to a short.
                if (bytes != null) {
                    val table = byteTable
                    val offsetKey = tableOffsetKey
                    val position = try {
                        var method: Any? = MethodCache.lookup(-1843677316)
                        if (method == null) {
                            method = MethodCache.resolve(
                                40 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1218,
                                View.MeasureSpec.getMode(0).toChar(),
                                1993533228,
                                false,
                                decodeName(0, 0, 0x2b),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, index, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Narrowing with toByte wraps the sum into -128..127, and a wrapped negative
                    // value skips decoding and leaves the output empty.
                    length = ((table!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![index + (tableOffsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                        .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all decoding; out[0] is still set, to an empty
            // string.
            if (length > 0) {
                // The run is read downward, so state.index starts at its far end. For example,
                // index 10, length 5, a derived offset of 0 and fallback 0 give 13, and the loop
                // then reads 13, 12, 11 and 10.
                state.index = index + length - 2 + (tableOffsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + fallback
                val stepSeed = stepKey
                // The step helper produces the first char from state, step and stepKey. It must
                // set state.current, and its returned object is used as the StringBuilder that
                // receives that char.
                val target = try {
                    var method: Any? = MethodCache.lookup(1530849184)
                    if (method == null) {
                        method = MethodCache.resolve(
                            21 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.getCapsMode("", 0, 0) + 2043,
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 12290).toChar(),
                            -1074284560,
                            false,
                            decodeName(0, 0, 0x2e),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, step, stepSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // Below, only the nullness of byteTable matters: useBytes is 1 when it is
                // non-null, and the loop then reads byteTable directly, applying its own xor to
                // each entry.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // Chars 2 through length are each the previous char plus a term: the entry xor the
                // literal, plus shift, narrowed, then xor mask. For example, previous 'a' (97) and
                // a term of 3 give 'd' (100).
                while (state.count < length) {
                    if ((useBytes xor 1) != 0) {
                        // state.index-- reads the current entry and then steps one place down, one
                        // entry per char.
                        val value = (shortTable!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteTable!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method from the name data.
        private fun decodeName(indexSeed: Short, lengthSeed: Short, valueSeed: Short): String {
            val source: ByteArray? = nameData
            // length is 1 - 3 * lengthSeed, so lengthSeed 0 gives one byte and -1 gives four; any
            // positive seed makes ByteArray throw NegativeArraySizeException.
            val length = 1 - lengthSeed * 3
            // The first byte is valueSeed + 65. Each later byte subtracts the next source byte
            // from the running value, reading from position 4 - 3 * indexSeed onward.
            var value = valueSeed + 65
            var position = 4 - indexSeed * 3
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                // With a null source, the first value becomes length minus that value, and reading
                // starts one place later.
                value = -value + length
                position++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                // The check comes after the write, so a one-byte name returns before source is
                // read; every call in this class passes lengthSeed 0.
                if (next == length) {
                    return java.lang.String(result, 0).toString()
                }
                value = -source!![position] + value
                position++
                written = next
            }
        }
    }
}
