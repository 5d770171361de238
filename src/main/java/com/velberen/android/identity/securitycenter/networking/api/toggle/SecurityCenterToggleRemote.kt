/*
 * Sends one authenticated POST to a fixed path and maps the reply to a SecurityCenterToggleResult.
 * Each toggle call serializes a payload carrying the boolean, attaches the shared header map and a
 * DPoP proof, runs the request through the SimpleStack, and turns a NetworkResponse.Error into
 * Failure.UnknownError instead of throwing. The header map is shared by all instances and is
 * filled once, during companion initialization, by decoding six strings with decryptString and
 * pairing them into three entries. decryptString and buildDecoyString read and write mutable
 * companion fields (keys, tables, counters) that initTables must set first. They also reach
 * further helper methods reflectively through ReflectionCache.
 */
package com.velberen.android.identity.securitycenter.networking.api.toggle

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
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

import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.dpop.implementation.internal.header.addDpopHeader
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimplerRequest

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

import obfuscation.DecoderState
import obfuscation.ReflectionCache

/**
 * The same path is used both as the request URL and as the target passed to addDpopHeader, so the
 * proof and the request always name the same endpoint.
 */
class SecurityCenterToggleRemote(
    private val dpopSdk: DpopSdk,
    private val stack: SimpleStack,
    private val path: String,
    requestSerializer: RequestBodySerializer<in SecurityCenterToggleRequestPayload>,
    responseDeserializer: ResponseDeserializer<out SecurityCenterToggleResult>
) {
    /**
     * Both serializer fields are assigned only in the init block at the end of the class, after
     * the unchecked casts there.
     */
    private val responseDeserializer: ResponseDeserializer<SecurityCenterToggleResult>
    private val requestSerializer: RequestBodySerializer<SecurityCenterToggleRequestPayload>


    /** Turns two-factor sign-in on or off: posts the toggle with a DPoP proof and reads the answer. */
    suspend fun toggle(enabled: Boolean): SecurityCenterToggleResult {
        // A new request is built on every call. toBody's result is forced non-null with !!, so a
        // serializer that returns null raises NullPointerException before anything is sent. The
        // headers come from the companion map, which is already filled because companion
        // initialization runs when the class is first loaded.
        val request = SimplerRequest.builder()
            .url(path)
            .headers(headers)
            .post(requestSerializer.toBody(SecurityCenterToggleRequestPayload(enabled))!!)
            .addDpopHeader(dpopSdk, path, { true })
            .build()
        // execute runs the request and deserialize classifies the outcome. The when has no else
        // branch, so these two cases must cover every NetworkResponse the compiler knows of, and
        // an error result is returned as a value rather than thrown.
        return when (val response = responseDeserializer.deserialize(stack.execute(request))) {
            is NetworkResponse.Expected -> response.value
            is NetworkResponse.Error -> SecurityCenterToggleResult.Failure.UnknownError(response.throwable)
        }
    }

    private companion object {
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private var keyA = 0
        private var keyB = 0
        private var keyC = 0
        private val seedBytes = byteArrayOf()
        private val seedLength = 163
        private var stateCounter = 0
        /**
         * stateIndex is only read in the code shown, so it stays 1 and the counters derived from
         * it are fixed.
         */
        private var stateIndex = 1
        private var tempIndex = 0
        private var tempFlag = 1

        /** Decodes one obfuscated string and stores it in the first slot of [out]. */
        private fun decryptString(
            seedByte: Byte,
            offset: Int,
            shift: Short,
            key1: Int,
            key2: Int,
            out: Array<Any?>
        ) {
            val parity = 2 % 2
            // DecoderState carries the read position, the character count and the previous and
            // current characters between the reflective step and the loop below.
            val state = DecoderState()
            val sb = StringBuilder()
            val keySnapshot = keyB
            // intValue becomes the number of characters to produce. A reflective static method
            // combining key2 with keyB supplies it, and a result of -1 means it must instead be
            // read from a table below.
            var intValue: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = keySnapshot
                args[0] = key2
                // lookup is keyed by a number and returns null on a miss. resolve is then given
                // numbers built from platform calls, a one-byte name from buildDecoyString and the
                // parameter types, here two ints.
                var method: Any? = ReflectionCache.lookup(-1843677316)
                if (method == null) {
                    val low: Byte = -1
                    val high = (low + 1).toByte()
                    method = ReflectionCache.resolve(
                        41 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        1218 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (android.os.Process.getGidForName("") + 1).toChar(),
                        1993533228,
                        false,
                        buildDecoyString(low.toShort(), high, high.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (th: Throwable) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException.
                // Rethrowing the cause passes the original exception to the caller, and th itself
                // is rethrown when it has no cause.
                throw th.cause ?: th
            }
            // flag is also added into state.position later, so a length read from a table shifts
            // the start position by one.
            val flag = if (intValue == -1) 1 else 0
            if (flag != 0) {
                var table = byteTable
                if (table != null) {
                    // With stateIndex fixed at 1, counter is 84 and stateCounter becomes 84.
                    // Because 84 is even, copying starts at index 0 and covers the whole table.
                    val counter = stateIndex + 83
                    stateCounter = counter % 128
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = if (counter % 2 != 0) 1 else 0
                    while (index < length) {
                        val encoded = table[index]
                        // Each byte is mapped by a reflective one-int method whose result is cast
                        // to Byte.
                        val decodedByte: Byte = try {
                            val args = arrayOf<Any?>(encoded.toInt())
                            var method: Any? = ReflectionCache.lookup(821933093)
                            if (method == null) {
                                val low: Byte = -1
                                val high = (low + 1).toByte()
                                method = ReflectionCache.resolve(
                                    AndroidCharacter.getMirror('0').code - 14,
                                    AndroidCharacter.getMirror('0').code + 1935,
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8567).toChar(),
                                    -734731147,
                                    false,
                                    buildDecoyString(low.toShort(), high, (high + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        decoded[index] = decodedByte
                        index++
                    }
                    table = decoded
                }
                // The byte-table branch is taken whenever byteTable is set, which initTables
                // always does. The shortTable branch runs only when byteTable is null.
                if (table != null) {
                    val source = byteTable
                    val tableKey = keyC
                    // The read position comes from the same reflective two-int method used for the
                    // length, this time applied to offset and keyC.
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tableKey
                        args[0] = offset
                        var method: Any? = ReflectionCache.lookup(-1843677316)
                        if (method == null) {
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            method = ReflectionCache.resolve(
                                41 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                1218 - TextUtils.indexOf("", "", 0, 0),
                                Color.green(0).toChar(),
                                1993533228,
                                false,
                                buildDecoyString(low.toShort(), high, high.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // Each operand is XORed with the same 64-bit constant and truncated to Int,
                    // and the sum is then narrowed to Byte. The length therefore falls in
                    // -128..127, and only a positive result produces any output.
                    intValue = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (keyB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // This is the same combination on the short table, except that the sum is
                    // narrowed to Short, giving a range of -32768..32767.
                    intValue = ((shortTable!![offset + (keyC.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (keyB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding and appending.
            if (intValue > 0) {
                // This is the index of the first table read; later reads walk downward because
                // position is decremented after each use.
                state.position = offset + intValue - 2 + (keyC.toLong() xor 0x386a4e3d0bf406c7L).toInt() + flag
                val appendKey = keyA
                // A four-argument reflective method receives the state, key1, keyA and the
                // builder. Its return value is cast to StringBuilder and the first character,
                // state.current, is appended to it.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = sb
                    args[2] = appendKey
                    args[1] = key1
                    args[0] = state
                    var method: Any? = ReflectionCache.lookup(1530849184)
                    if (method == null) {
                        val low: Byte = -1
                        val high = (low + 1).toByte()
                        method = ReflectionCache.resolve(
                            20 - TextUtils.indexOf("", '0'),
                            2043 - View.resolveSize(0, 0),
                            (12290 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            -1074284560,
                            false,
                            buildDecoyString(low.toShort(), high, (high + 3).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                (result as StringBuilder).append(state.current)
                // previous starts the delta chain: every later character is the previous
                // character's code plus one decoded step.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    // This uses the same fixed counter scheme as before: 1 + 67 = 68, which is
                    // even, so the copy starts at index 0.
                    val counter = stateIndex + 67
                    stateCounter = counter % 128
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = if (counter % 2 != 0) 1 else 0
                    while (index < length) {
                        // Because of toInt().toByte(), only the lowest byte of the XOR result
                        // survives in each entry.
                        decoded[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0
                // count starts at 1 because the reflective step already produced the first
                // character, so the loop adds intValue - 1 more. For example, with intValue 5 the
                // loop runs for counts 1 to 4 and yields five characters in all.
                state.count = 1
                while (state.count < intValue) {
                    if (useBytes != 0) {
                        // The step is (encoded + shift) narrowed to Byte, then XORed with seedByte
                        // and added to the previous character code. For example, a previous code
                        // of 65 and a step of 3 give 68.
                        val encoded = (byteTable!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.current =
                            (state.previous.code + ((encoded + shift).toByte().toInt() xor seedByte.toInt())).toChar()
                    } else {
                        // The short-table variant narrows (encoded + shift) to Short before the
                        // XOR, so steps can exceed the byte range.
                        val encoded = (shortTable!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current =
                            (state.previous.code + ((encoded + shift).toShort().toInt() xor seedByte.toInt())).toChar()
                    }
                    sb.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result is handed back through out[0] rather than a return value; callers cast
            // that slot to String.
            out[0] = sb.toString()
        }

        /**
         * This must run before any decryptString call: it supplies the keyA, keyB and keyC values
         * read there and makes byteTable non-null, which selects the byte-table branches.
         */
        private fun initTables() {
            keyC = 383610843
            keyB = 200541857
            keyA = 2071997096
            byteTable = ByteArray(0)
        }

        /** Builds the method name handed to [ReflectionCache.resolve] from [seedBytes]. */
        private fun buildDecoyString(start: Short, count: Byte, initial: Int): String {
            val seed = seedBytes
            var value = initial + 108
            var position = start + 4
            // last is the final index, so the output holds count * 4 + 1 bytes. Every caller here
            // passes count 0, so the loop returns at once with one byte: initial + 108 narrowed to
            // Byte.
            val last = count * 4
            val result = ByteArray(last + 1)
            val index: Int
            if (seed == null) {
                index = 0
                value = position + -value
            } else {
                index = 0
            }
            var current = index
            while (true) {
                result[current] = value.toByte()
                if (current == last) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, so the
                    // name has exactly one char per byte.
                    return String(result, StandardCharsets.ISO_8859_1)
                }
                // Each later byte is the running value minus the next seed byte.
                position++
                current++
                value += -seed[position]
            }
        }

        // The toggle request's headers, built from the hidden table below.
        private var headers: Map<String, String> = emptyMap()

        /**
         * Property initializers above this block, including headers = emptyMap(), run first in
         * textual order. The map built here is therefore the final value; moving headers below
         * this block would reset it to empty.
         */
        init {
            initTables()
            // The return values of these platform calls are discarded.
            Color.green(0)
            ViewConfiguration.getScrollDefaultDelay()
            ViewConfiguration.getWindowTouchSlop()
            AndroidCharacter.getMirror('0')
            ExpandableListView.getPackedPositionType(0L)
            Drawable.resolveOpacity(0, 0)
            Color.blue(0)
            ExpandableListView.getPackedPositionType(0L)
            TextUtils.lastIndexOf("", '0', 0, 0)
            ViewConfiguration.getJumpTapTimeout()
            TextUtils.getOffsetBefore("", 0)
            View.getDefaultSize(0, 0)
            TextUtils.indexOf("", '0')
            KeyEvent.keyCodeFromString("")
            AndroidCharacter.getMirror('0')
            ViewConfiguration.getEdgeSlop()
            Color.green(0)
            View.resolveSizeAndState(0, 0, 0)
            ViewConfiguration.getEdgeSlop()
            ViewConfiguration.getTouchSlop()
            Color.blue(0)
            android.os.Process.getGidForName("")
            android.os.Process.myTid()
            ViewConfiguration.getZoomControlsTimeout()
            ViewConfiguration.getFadingEdgeLength()
            Color.alpha(0)
            View.MeasureSpec.getMode(0)
            SystemClock.currentThreadTimeMillis()
            AudioTrack.getMaxVolume()
            TextUtils.getOffsetBefore("", 0)

            // Each of the six blocks below builds five arguments from a literal adjusted by
            // platform results, decodes into a fresh one-slot array and interns the resulting
            // string. Odd-numbered blocks give a header name and even-numbered blocks give its
            // value.
            val seed1 = (18 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()
            val offset1 = -489253071 - KeyEvent.normalizeMetaState(0)
            val shift1 = (ExpandableListView.getPackedPositionType(0L) + 94).toShort()
            val firstKey1 = -1886661678 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val secondKey1 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 96
            val out1 = arrayOfNulls<Any>(1)
            decryptString(seed1, offset1, shift1, firstKey1, secondKey1, out1)
            val entryKey1 = (out1[0] as String).intern()

            val seed2 = (-46 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
            val offset2 = -489253090 - TextUtils.indexOf("", "")
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The nested if reduces a long to its sign (-1, 0 or 1). elapsedRealtime counts up
            // from boot, so with a positive reading shift2 is 84 - 1 = 83.
            val shift2 = (84 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort()
            val firstKey2 = ImageFormat.getBitsPerPixel(0) - 1886661645
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val secondKey2 = -83 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val out2 = arrayOfNulls<Any>(1)
            decryptString(seed2, offset2, shift2, firstKey2, secondKey2, out2)
            val firstPair = entryKey1 to (out2[0] as String).intern()

            val seed3 = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 64).toByte()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // For floats the sign mapping is reversed in form: a positive value gives 1 and zero
            // gives 0, and the result is subtracted from the literal.
            val offset3 = -489253100 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val shift3 = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 114).toShort()
            val elapsedRealtime2 = SystemClock.elapsedRealtime()
            val firstKey3 = -1886661677 + (if (elapsedRealtime2 < 0L) -1 else if (elapsedRealtime2 == 0L) 0 else 1)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val secondKey3 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 90
            val out3 = arrayOfNulls<Any>(1)
            decryptString(seed3, offset3, shift3, firstKey3, secondKey3, out3)
            val entryKey2 = (out3[0] as String).intern()

            val seed4 = (-46 - Gravity.getAbsoluteGravity(0, 0)).toByte()
            val offset4 = -489253090 - View.MeasureSpec.getMode(0)
            val shift4 = (83 - TextUtils.getCapsMode("", 0, 0)).toShort()
            val firstKey4 = -1903438862 - Color.rgb(0, 0, 0)
            val secondKey4 = (ViewConfiguration.getLongPressTimeout() shr 16) - 82
            val out4 = arrayOfNulls<Any>(1)
            decryptString(seed4, offset4, shift4, firstKey4, secondKey4, out4)
            val secondPair = entryKey2 to (out4[0] as String).intern()

            val seed5 = (20 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
            val offset5 = TextUtils.getOffsetAfter("", 0) - 489253114
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val shift5 = (-51 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toShort()
            val firstKey5 = -1886661656 - android.os.Process.getGidForName("")
            val secondKey5 = Color.alpha(0) - 88
            val out5 = arrayOfNulls<Any>(1)
            decryptString(seed5, offset5, shift5, firstKey5, secondKey5, out5)
            val entryKey3 = (out5[0] as String).intern()

            val complexToFraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val seed6 = ((if (complexToFraction2 > 0.0f) 1 else if (complexToFraction2 == 0.0f) 0 else -1) + 93).toByte()
            val offset6 = View.MeasureSpec.getSize(0) - 489253148
            val shift6 = ((ViewConfiguration.getWindowTouchSlop() shr 8) - 12).toShort()
            val complexToFloat = TypedValue.complexToFloat(0)
            val firstKey6 = -1886661644 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val length = PointF.length(0.0f, 0.0f)
            val secondKey6 = -67 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val out6 = arrayOfNulls<Any>(1)
            decryptString(seed6, offset6, shift6, firstKey6, secondKey6, out6)
            // mapOf keeps insertion order. If two decoded names were equal, the later value would
            // replace the earlier one and the map would hold fewer than three entries.
            headers = mapOf(firstPair, secondPair, entryKey3 to (out6[0] as String).intern())

            // tempIndex is 0, so counter is 75 and tempFlag becomes 75.
            val counter = tempIndex + 75
            tempFlag = counter % 128
            val parity = counter % 2
        }
    }

    /**
     * The casts drop the in/out projections so the fields get invariant types. Generic casts are
     * unchecked under erasure, so a mismatched serializer fails only when it is first used.
     */
    init {
        this.requestSerializer = requestSerializer as RequestBodySerializer<SecurityCenterToggleRequestPayload>
        this.responseDeserializer =
            responseDeserializer as ResponseDeserializer<SecurityCenterToggleResult>
    }
}
