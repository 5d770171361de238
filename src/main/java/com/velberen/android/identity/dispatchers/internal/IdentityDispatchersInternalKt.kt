/*
 * Builds one fixed-size coroutine thread pool while the file's top-level properties initialize,
 * and hands it out through identityDispatcher. The dispatcher initializer runs initTimeSeed first,
 * then processorCount for the thread count, then decodeString to turn an encoded char array into
 * the pool's thread name. decodeString does this by calling reflectively resolved helpers for each
 * char. The counter fields are unsynchronized integers that these functions update with fixed
 * arithmetic, and their parity decides which branch runs. Because dispatcher is set once, each
 * call to identityDispatcher returns the same pool object.
 */
package com.velberen.android.identity.dispatchers.internal

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newFixedThreadPoolContext
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Set by initTimeSeed before decodeString runs. decodeString mixes it into every decoded value, so
 * the dispatcher initializer has to call initTimeSeed first.
 */
private var timeSeed: Long = 0L

private val stringTable: ByteArray by lazy { byteArrayOf() }
private val stringSeed: Int by lazy { 71 }

// Counters that drive the opaque branch conditions
private var decodeCounterA: Int = 0
private var decodeCounterB: Int = 1
private var flowCounterA: Int = 0
private var flowCounterB: Int = 1

/**
 * Runs once, after the counters above have their initial values. processorCount therefore sees
 * flowCounterA at 0 and sets flowCounterB to 115, and no later code in this file writes
 * flowCounterB again.
 */
private val dispatcher: ExecutorCoroutineDispatcher = run {
    initTimeSeed()
    // The thread count is at least 3. For example, 2 cores give 3 threads and 8 cores give 8.
    val threadCount = processorCount()
    val seed = 56891 - (ViewConfiguration.getTouchSlop() shr 8)
    val out = arrayOfNulls<Any>(1)
    // decodeString writes its result into out[0] instead of returning it, and the cast on the next
    // line depends on that slot having been filled.
    decodeString(seed, charArrayOf(), out)
    val result = newFixedThreadPoolContext(threadCount, (out[0] as String).intern())
    val step = flowCounterB + 53
    flowCounterA = step % 128
    val parity = step % 2
    result
}

/**
 * Builds the string one byte at a time. It starts from a value derived from start and subtracts
 * successive stringTable bytes read from offset*-4+4 onward. The loop stops after writing index
 * count*3, so the result has count*3+1 ISO-8859-1 chars. Every caller in this file passes count 0,
 * which writes only buffer[0] and reads no table byte.
 */
private fun decodeLiteral(count: Int, start: Short, offset: Short): String {
    val buffer = ByteArray(count * 3 + 1)
    var bufIdx = -1
    var keyIdx = 3 - offset * 4
    val rawBytes = stringTable
    var currentByte = 100 - start * 2
    if (rawBytes == null) {
        currentByte = count * 3 + -keyIdx
        bufIdx = -1
    }

    while (true) {
        val nextIdx = bufIdx + 1
        val nextKeyIdx = keyIdx + 1
        buffer[nextIdx] = currentByte.toByte()
        if (nextIdx == count * 3) break
        currentByte = currentByte + (-rawBytes[nextKeyIdx])
        bufIdx = nextIdx
        keyIdx = nextKeyIdx
    }

    return String(buffer, Charsets.ISO_8859_1)
}

// Decodes an encoded char array; the per-char helpers are resolved reflectively by id
private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
    // Works in two passes: the first stores one long per input char in values, and the second
    // narrows each long to a char. Neither loop increments state.a itself. The index moves only
    // through the state object passed to the method resolved under id 742444722, so each pass ends
    // only when that call advances it.
    val zero = 2 % 2
    // This one object carries the seed and the shared index a for both passes. It is handed twice
    // to every reflective helper.
    val state = RemoteActionCompatParcelizer()
    state.ArtificialStackFrames = seed
    val length = encoded.size
    val values = LongArray(length)
    state.a = 0
    val entryStep = decodeCounterA + 117
    decodeCounterB = entryStep % 128
    val entryParity = entryStep % 2
    while (state.a < encoded.size) {
        val step = decodeCounterA + 125
        decodeCounterB = step % 128
        // decodeCounterA is never assigned in this file, so step is always 125, which is odd, and
        // the else branch below is the one that runs.
        if (step % 2 == 0) {
            val index = state.a
            val ch = encoded[state.a]
            val longValue = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = ch.code
                // Asks for a cached Method by id. If the answer is null, the overload below
                // resolves it from computed arguments and a parameter list (int, Object, Object)
                // that matches args. Because invoke gets a null receiver, the resolved method must
                // be static.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (method == null) {
                    val nameLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameLength,
                        284 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 871061962, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing
                // the cause surfaces the helper's own exception to the caller.
                throw e.cause ?: e
            }
            values[index] = longValue * (timeSeed or 0x63ac783c8156cb00L)
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameLength = 21 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val nameOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 660
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 23600).toChar()
                    val first: Byte = 0
                    val second: Byte = first
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameLength, nameOffset, nameKey, -930504990, false,
                        decodeLiteral(first.toInt(), second.toShort(), second.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val index = state.a
            val ch = encoded[state.a]
            val longValue = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = ch.code
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val complexToFloat1 = TypedValue.complexToFloat(0)
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 37,
                        283 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1),
                        (if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                        871061962, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // In this branch the helper's long is XORed with timeSeed XOR a fixed mask. The other
            // branch multiplies it by timeSeed OR the same mask instead.
            values[index] = longValue xor (timeSeed xor 0x63ac783c8156cb00L)
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (method == null) {
                    val nameLength = 21 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val nameOffset = TextUtils.getCapsMode("", 0, 0) + 660
                    val nameKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 23601).toChar()
                    val first: Byte = 0
                    val second: Byte = first
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameLength, nameOffset, nameKey, -930504990, false,
                        decodeLiteral(first.toInt(), second.toShort(), second.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    // The second pass resets the shared index to 0, and again relies on the reflective call to
    // move it forward.
    val chars = CharArray(length)
    state.a = 0
    while (state.a < encoded.size) {
        val step = decodeCounterA + 11
        decodeCounterB = step % 128
        val parity = step % 2
        // toInt().toChar() keeps only the low 16 bits of each long, so any higher bits produced by
        // the mixing step are dropped.
        chars[state.a] = values[state.a].toInt().toChar()
        try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val nameLength = 22 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val nameOffset = 660 - View.combineMeasuredStates(0, 0)
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val nameKey = (23601 - (if (convertQuartSecToDecDegrees > 0.0) 1
                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset, nameKey, -930504990, false,
                    decodeLiteral(first.toInt(), second.toShort(), second.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Each char comes from the same position in encoded, so the output string has the same length
    // as the input array.
    out[0] = String(chars)
}

/**
 * Returns the pool built during initialization. Since flowCounterB stays at 115, step is always
 * 216, which is even, so the throw is not reached. Each call leaves flowCounterA at 88.
 */
fun identityDispatcher(): ExecutorCoroutineDispatcher {
    val zero = 2 % 2
    val step = flowCounterB + 101
    flowCounterA = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    return dispatcher
}

/**
 * Must run before decodeString reads timeSeed. The dispatcher initializer calls it as its first
 * step.
 */
private fun initTimeSeed() {
    timeSeed = 313845101879778538
}

/**
 * Floors Runtime.availableProcessors at 3. During initialization flowCounterA is 0, so step is 115
 * and flowCounterB becomes 115. exitStep is then 210, which is even, so the value is returned and
 * flowCounterA ends at 82.
 */
private fun processorCount(): Int {
    val zero = 2 % 2
    val step = flowCounterA + 115
    flowCounterB = step % 128
    val parity = step % 2
    val max = Math.max(Runtime.getRuntime().availableProcessors(), 3)
    val exitStep = flowCounterB + 95
    flowCounterA = exitStep % 128
    if (exitStep % 2 != 0) {
        throw NullPointerException()
    }
    return max
}
