/*
 * Produces one string per instance: init derives five arguments from framework calls, passes them
 * to the companion's decode, and keeps the interned result. decode gets a length from a reflective
 * static method and recomputes it from byteTable or shortTable when that method returns -1. It
 * then calls a second reflective method for the first char and builds each later char from the one
 * before plus a table entry read backwards. Every Method comes from
 * MediaBrowserCompat.CoroutineDebuggingKt by a numeric id. The companion's fields are shared by
 * all instances, and stepIndex and stepCounter are rewritten from each other as decode runs.
 */
package com.velberen.android.identity.sessiontransfer.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Each instance runs decode once in init, but decode and its tables live in the companion, so the
 * step state it mutates carries over between instances.
 */
@Suppress("unused", "UNCHECKED_CAST", "LocalVariableName")
internal class SessionTransferUrlUtilsImpl : SessionTransferUrlUtils {
    /**
     * Assigned exactly once, in init, from out[0] of decode.
     */
    private val decodedValue: String

    init {
        // getSize(0) is 0, so mask is 0 and the xor with mask in decode leaves values unchanged.
        val mask = View.MeasureSpec.getSize(0).toByte()
        val start = -574580350 - TextUtils.indexOf("", '0', 0)
        // getAbsoluteGravity(0, 0) is 0, so shift is 127; decode adds it to every table value
        // before truncating.
        val shift = (Gravity.getAbsoluteGravity(0, 0) + 127).toShort()
        val seed = -1855587682 - TextUtils.indexOf("", "", 0, 0)
        // getEdgeSlop() returns a small positive value, so shifting it right by 16 gives 0 and
        // lengthKey is -5.
        val lengthKey = -5 - (ViewConfiguration.getEdgeSlop() shr 16)
        // A one-slot out-parameter; decode writes its string into index 0.
        val result = arrayOfNulls<Any>(1)
        decode(mask, start, shift, seed, lengthKey, result)
        // decode stores a String in out[0] on every path that returns, so the cast holds; intern()
        // makes equal results from different instances share one pooled String.
        decodedValue = (result[0] as String).intern()
    }

    private companion object {

        /**
         * Table entries, addKey and offsetKey are widened to Long and xored with this; because
         * each result is then truncated to Int, Short or Byte, only the low bits of the key matter
         * at each use.
         */
        private const val XOR_KEY = 0x386a4e3d0bf406c7L

        /**
         * Starts as a non-null empty array, so every byteTable null check in decode passes while
         * it is not replaced.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * stepIndex and stepCounter are only ever written as the other plus a constant, modulo
         * 128, so both stay in 0..127; the parity of stepCounter plus a constant picks branches in
         * decode.
         */
        private var stepIndex = 1

        private var stepCounter = 0

        private var addKey = 200541891

        private var tailKey = 1701708548

        /**
         * Null here; decode reads it only when byteTable is null or useBytes is false.
         */
        private var shortTable: ShortArray? = null

        private var offsetKey = 701194426

        private val baseValue = 200

        /**
         * Empty, but buildDecodedString never indexes it when count is 0.
         */
        private val encodedData = byteArrayOf()

        // Decodes a string from the encoded tables and stores it in out[0].
        private fun decode(mask: Byte, start: Int, shift: Short, seed: Int, lengthKey: Int, out: Array<Any?>) {
            val remainder = 2 % 2
            // Carries working state between decode and the reflective call further down:
            // ArtificialStackFrames is the read index into the tables, ICustomTabsCallbackStub the
            // newest char and ICustomTabsCallback the loop counter.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val key = addKey
            // The first length comes from a static two-int method invoked with (lengthKey,
            // addKey); a result of -1 makes decode recompute it from the tables.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthKey
                // On a null lookup the longer overload is called with a two-int parameter list and
                // a one-character string; every buildDecodedString call in decode passes count 0.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 41
                    val second = TextUtils.getOffsetBefore("", 0) + 1218
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val flag = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                    val low: Byte = -1
                    val high = (low + 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, flag, 1993533228, false,
                        buildDecodedString(low, high.toShort(), high.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the invoked method in
                // InvocationTargetException; rethrowing the cause surfaces the original exception,
                // and any Throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }
            val useTable = length == -1
            if (useTable) {
                // Builds a byte-by-byte copy of byteTable through a one-int reflective method;
                // afterwards only whether bytes is null decides the branch below, and the index
                // lookup there reads byteTable directly.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        // stepCounter does not change inside this loop, so every iteration takes
                        // the same branch; on the first decode stepCounter is 0, step is 83 (odd),
                        // stepIndex becomes 83, and the forward path after this block runs.
                        val step = stepCounter + 83
                        stepIndex = step % 128
                        if (step % 2 == 0) {
                            val raw = bytes[index]
                            val converted: Byte = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val first = 34 - (android.os.Process.myPid() shr 22)
                                    val second = 1983 - Color.alpha(0)
                                    val flag = (8567 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                    val low: Byte = -1
                                    val high = (-low).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, flag, -734731147, false,
                                        buildDecodedString(low, high.toShort(), (high - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            copy[index] = converted
                            index--
                            continue
                        }
                        val raw = bytes[index]
                        val converted: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val complex = TypedValue.complexToFloat(0)
                                val first = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 34
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val second = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 1982
                                val flag = ((ViewConfiguration.getTouchSlop() shr 8) + 8567).toChar()
                                val low: Byte = -1
                                val high = (-low).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, flag, -734731147, false,
                                    buildDecodedString(low, high.toShort(), (high - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = converted
                        index++
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val table = byteTable
                    val offset = offsetKey
                    // The index into byteTable comes from the same two-int method as the first
                    // length, this time invoked with (start, offsetKey).
                    val tableIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = start
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val first = TextUtils.getOffsetBefore("", 0) + 41
                            val second = 1218 - ExpandableListView.getPackedPositionGroup(0L)
                            val flag = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, flag, 1993533228, false,
                                buildDecodedString(low, high.toShort(), high.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte is cut to a Byte after the xor, the key to an Int, and their
                    // sum to a Byte, so the recomputed length lies in -128..127.
                    length = ((table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte()
                            + (addKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same recomputation from shortTable at start plus the xored offsetKey, cut to
                    // a Short, so the length lies in -32768..32767.
                    length = ((shortTable!![start + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (addKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all of this, and out[0] becomes an empty string.
            if (length > 0) {
                // Start index of a backward read, decremented once per char in the loop below; for
                // example start 10, length 5 and a xored offsetKey of 0 give 13, or 14 on the
                // table path.
                val position = start + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (useTable) {
                    // On the table path stepCounter is refreshed from stepIndex: a stepIndex of 83
                    // makes it 88.
                    val step = stepIndex + 5
                    stepCounter = step % 128
                    val parity = step % 2
                    extra = 1
                } else {
                    extra = 0
                }
                parcel.ArtificialStackFrames = position + extra
                val tail = tailKey
                // Invokes a four-argument static method with (parcel, seed, tailKey, builder); the
                // char held in ICustomTabsCallbackStub afterwards is appended to the returned
                // StringBuilder as the first output char, and a is set to it.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = tail
                    args[1] = seed
                    args[0] = parcel
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val first = Color.rgb(0, 0, 0) + 16777237
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2042
                        val flag = (12290 - Color.alpha(0)).toChar()
                        val low: Byte = -1
                        val high = (low + 4).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, flag, -1074284560, false,
                            buildDecodedString(low, high.toShort(), (high - 3).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                // An xored copy of byteTable; only its nullness is used, to choose between byte
                // and short reads.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (n in 0 until size) {
                        copy[n] = (bytes[n].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = copy
                }
                val useBytes: Boolean
                if (bytes != null) {
                    // With stepCounter 88, step is 199 (odd), so stepIndex becomes 71, useBytes is
                    // true and chars are read from byteTable.
                    val step = stepCounter + 111
                    stepIndex = step % 128
                    useBytes = step % 2 != 0
                } else {
                    useBytes = false
                }
                // The counter starts at 1 because the first char is already in the builder, so the
                // loop adds length - 1 chars; for length 4 it runs for 1, 2 and 3.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (!useBytes) {
                        // Short path: the entry at the current index is xored, plus shift, cut to
                        // a Short, xored with mask and added to a.code; the index is decremented
                        // after the read.
                        val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val step = stepCounter + 83
                        stepIndex = step % 128
                        val parity = step % 2
                        // Byte path: the same step but cut to a Byte, so (value + shift) wraps
                        // before the mask; value 10 with shift 127 gives 137, which wraps to -119.
                        val value = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        // stepCounter is rewritten after each byte-path char, so the branches a
                        // later decode takes depend on how many chars this one read.
                        val next = stepIndex + 15
                        stepCounter = next % 128
                        val nextParity = next % 2
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    // Each char is built on the previous one through a, so changing one table
                    // entry shifts every char after it by the same amount.
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Writes value at index 0 upward, stopping when index equals -2 * count, and each later
         * byte subtracts the next encodedData entry from value; with count 0, as in every call
         * from decode, the array has one slot and a one-character string returns without reading
         * encodedData.
         */
        private fun buildDecodedString(offset: Byte, base: Short, count: Int): String {
            val data = encodedData
            val doubled = count * 2
            var value = base + 108
            var position = offset + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (data == null) {
                index = 0
                value = -position + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                index++
                value = -data[position] + value
            }
        }
    }
}
