/*
 * Produces one string, computed once when the file's class is initialized and handed out by
 * decodedString. loadCachedString sets the key with initKey, then runs decode. decode sends each
 * input char through a method looked up in MethodCache and invoked by reflection, and xors each
 * returned Long with a key-derived mask. A second pass turns those results into chars. The counter
 * fields are read and rewritten on each call to steer which branch runs, and any failure inside
 * decode is rethrown, unwrapped to its cause when one exists.
 */
package com.velberen.android.appauth3.internal.data.serialization.network

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import runtime.DecodeState
import runtime.MethodCache

/**
 * Mask input for decode; it stays zero until initKey runs, so initKey must be called first.
 */
private var xorKey: Long = 0L
/**
 * Source bytes for buildName; the array is not null, so buildName takes its else path.
 */
private val nameBytes = byteArrayOf()
private val nameSeed = 154
private var decodeCounterA = 0
private var decodeCounterB = 1
/**
 * Only decodedString writes this field, and it always writes an even value.
 */
private var accessCounter = 0
private var accessParity = 1

// Decoded once when the file facade class is initialized.
private val cachedString: String = loadCachedString()

/**
 * Runs once, from the cachedString initializer, and calls initKey first because decode reads
 * xorKey. accessCounter is still 0 here, so the parity check sees 117, which is odd, and no
 * exception is thrown.
 */
private fun loadCachedString(): String {
    initKey()
    val seed = 44699 - View.combineMeasuredStates(0, 0)
    val encoded = charArrayOf()
    val out = arrayOfNulls<Any>(1)
    decode(seed, encoded, out)
    val value = (out[0] as String).intern()
    val next = accessCounter + 117
    accessParity = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return value
}

/**
 * Returns the cached value without decoding again. accessCounter starts at 0 and is only set here
 * to (x + 111 + 121) % 128, which keeps it even, so next is always odd and the else branch runs.
 * For example, 0 gives next 111 and leaves accessCounter at 232 % 128 = 104, and the next call
 * then sees 215.
 */
fun decodedString(): String {
    val unused = 2 % 2
    val next = accessCounter + 111
    var parity = next % 128
    accessParity = parity
    val value: String
    if (next % 2 == 0) {
        value = cachedString
        val crash = 71 / 0
    } else {
        value = cachedString
    }
    parity += 121
    accessCounter = parity % 128
    val unusedParity = parity % 2
    return value
}

/**
 * Writes its result into out[0] rather than returning it; on any failure it throws instead and
 * leaves out untouched.
 */
private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
    try {
        val unused = 2 % 2
        val state = DecodeState()
        state.seed = seed
        val length = encoded.size
        val values = LongArray(length)
        state.index = 0
        val step = decodeCounterA + 33
        decodeCounterB = step % 128
        val stepParity = step % 2
        var error: Throwable? = null

        // First pass: mix every char through the resolved method.
        while (state.index < encoded.size) {
            val position = state.index
            val ch = encoded[state.index]
            var mixed = 0L
            try {
                val args = arrayOf<Any?>(ch.code, state, state)
                // A null from the cache means the method is resolved from the values built below;
                // both passes share id 742444722 for the step call.
                var method = MethodCache.getCached(-685635174)
                if (method == null) {
                    val first = View.resolveSizeAndState(0, 0, 0) + 37
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    method = MethodCache.resolve(
                        first,
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 282,
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                // Each call gets the char code and the same state object twice and must return a
                // boxed Long; otherwise the cast throws and the loop stops with that error.
                mixed = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                error = e
                break
            }
            // The result goes to the position read before the calls, so a later change to
            // state.index does not shift where it lands.
            values[position] = mixed xor (xorKey xor 0x63ac783c8156cb00L)
            try {
                // Nothing in this loop increments state.index directly, so the loop advances only
                // through the state passed to this call.
                val args = arrayOf<Any?>(state, state)
                var method = MethodCache.getCached(742444722)
                if (method == null) {
                    val first = 21 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val second = 660 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val key = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 23600).toChar()
                    val low: Byte = 0
                    val high: Byte = low
                    method = MethodCache.resolve(
                        first, second, key, -930504990, false,
                        buildName(low.toShort(), high.toInt(), (high - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                error = e
                break
            }
        }

        // Second pass: turn the mixed values back into chars.
        if (error == null) {
            val chars = CharArray(length)
            state.index = 0
            while (true) {
                if (state.index >= encoded.size) {
                    out[0] = String(chars)
                    return
                }
                val next = decodeCounterB + 17
                decodeCounterA = next % 128
                val nextParity = next % 2
                // Only the low 16 bits of each Long survive the toInt().toChar() conversion.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.getCached(742444722)
                    if (method == null) {
                        val first = 21 - TextUtils.indexOf("", "", 0, 0)
                        val second = 660 - (android.os.Process.myPid() shr 22)
                        val key = (23601 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        method = MethodCache.resolve(
                            first, second, key, -930504990, false,
                            buildName(low.toShort(), high.toInt(), (high - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    error = e
                    break
                }
            }
        }

        // This line is reached only after a break, so error is set here. An exception from a
        // reflective call arrives wrapped, which is why its cause is thrown when one is present.
        val cause = error!!.cause
        if (cause != null) {
            throw cause
        }
        throw error
    } catch (thrown: Throwable) {
        // rethrow throws its argument itself, so the original throwable propagates unchanged and
        // the RuntimeException return type only lets the call site be written as a throw.
        throw rethrow(thrown)
    }
}

/**
 * Must run before decode, which xors each mixed value with xorKey.
 */
internal fun initKey() {
    xorKey = 971004097774357664L
}

/**
 * The caller passes count 0, base 0 and start -1. That makes last 0, so result holds one byte, and
 * the loop returns on its first pass after offset rises from 3 to 4, before nameBytes is ever
 * indexed.
 */
private fun buildName(count: Short, base: Int, start: Byte): String {
    val bytes: ByteArray? = nameBytes
    val last = count * 3
    var offset = start + 4
    var current = base * 4 + 100
    val result = ByteArray(last + 1)
    var index: Int
    if (bytes == null) {
        current += offset
        index = 0
    } else {
        index = 0
    }
    while (true) {
        offset++
        result[index] = current.toByte()
        if (index == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        index++
        current += bytes!![offset]
    }
}

private fun rethrow(thrown: Throwable): RuntimeException {
    throw thrown
}
