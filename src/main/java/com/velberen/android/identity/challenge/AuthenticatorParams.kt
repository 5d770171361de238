/*
 * Wraps an optional ContactlessParams so that instances compare, hash and print by that wrapped
 * value. toString puts a prefix before the value, and decode recovers that prefix at runtime. The
 * public no-argument constructor wraps whatever defaultParams returns, which is null on every path
 * that returns. Each member also steps the file-level counterA and counterB from one another
 * modulo 128, and all instances share them. decode resolves two static helpers through
 * MethodCache, named by lookupName, and runs both once per character.
 */
package com.velberen.android.identity.challenge

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign
import runtime.CipherState
import runtime.MethodCache

private val seed0 = 228
/**
 * seed2 is used twice in decode: XORed with a constant to key CipherState.decode, and passed
 * unchanged as the third argument of the per-character helper.
 */
private val seed2 = -767125168674364948L
private val data1 = byteArrayOf()

// Counters used by the string decoder.
private var decodeCounterA = 0
private var decodeCounterB = 1

// Counters whose parity selects the branches taken below.
private var counterA = 0
private var counterB = 1

/**
 * The constructor taking a value is private, so outside code can create instances only through the
 * no-argument constructor.
 */
class AuthenticatorParams private constructor(private val params: ContactlessParams?) {

    constructor() : this(defaultParams())

    /**
     * Returns the wrapped value as given; reading it also sets counterB to counterA plus 19 modulo
     * 128, so 0 becomes 19.
     */
    val contactlessParams: ContactlessParams?
        get() {
            2 % 2
            val step = counterA + 19
            counterB = step % 128
            if (step % 2 == 0) {
                null!!.hashCode()
            }
            return params
        }

    override fun toString(): String {
        2 % 2
        val offset = -1 - TextUtils.lastIndexOf("", '0', 0)
        val chars = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(offset, chars, out)
        val prefix = (out[0] as String).intern()
        // StringBuilder.append writes "null" for a null params, so the text is the prefix, then
        // the value's string form, then a closing parenthesis.
        val text = StringBuilder(prefix).append(params).append(')').toString()
        val step = counterB + 5
        counterA = step % 128
        if (step % 2 != 0) {
            40 / 0
        }
        return text
    }

    override fun hashCode(): Int {
        2 % 2
        val step = counterA + 29
        var next = step % 128
        counterB = next
        step % 2
        val value = params
        // A null wrapped value hashes to 0, so every instance wrapping null shares one hash, which
        // matches equals.
        if (value == null) {
            val inner = next + 5
            counterA = inner % 128
            inner % 2
            next += 101
            counterA = next % 128
            if (next % 2 != 0) {
                null!!.hashCode()
            }
            return 0
        }
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        2 % 2
        val step = counterB + 7
        var next = step % 128
        counterA = next
        step % 2
        if (this === other) {
            next += 103
            counterB = next % 128
            return next % 2 != 0
        }
        if (other !is AuthenticatorParams) {
            next += 43
            counterB = next % 128
            next % 2
            return false
        }

        // Kotlin's == is null-safe, so two instances that both wrap null are equal.
        return params == other.params
    }

}

// Default value of the constructor argument.
private fun defaultParams(): ContactlessParams? {
    var current = counterA
    val step = current + 5
    counterB = step % 128
    if (step % 2 == 0) {
        null!!.hashCode()
    }
    current += 91
    counterB = current % 128
    if (current % 2 != 0) {
        2 % 2
    }
    return null
}

// Decodes an encrypted string into out[0]; each character is mixed by a reflectively resolved helper.
private fun decode(offset: Int, chars: CharArray, out: Array<Any?>) {
    2 % 2
    val state = CipherState()
    // The first four decoded characters act as a repeating mask and are left out of the result.
    val decoded = CipherState.decode(seed2 xor 0xfd7ea5f3076c89feUL.toLong(), chars, offset)
    state.index = 4
    val step = decodeCounterB + 59
    decodeCounterA = step % 128
    step % 2
    while (state.index < decoded.size) {
        val loopStep = decodeCounterB + 81
        decodeCounterA = loopStep % 128
        loopStep % 2
        state.offset = state.index - 4
        val position = state.index
        // Each character from index 4 on is XORed with the mask character at index % 4, then
        // passed to the helper with its output position, and the helper's Char result overwrites
        // that slot.
        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val shift = state.offset.toLong()
        val key = seed2
        try {
            val args = arrayOf<Any?>(mixed, shift, key)
            // The helper is looked up by id first and loaded only on a miss, with its name from
            // lookupName and three long parameters.
            var method = MethodCache.lookup(-2017583314)
            if (method == null) {
                val first = Drawable.resolveOpacity(0, 0) + 25
                val second = ViewConfiguration.getZoomControlsTimeout().sign + 1833
                val marker = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 38002).toChar()
                val high: Byte = 1
                val low = (high - 1).toByte()
                method = MethodCache.load(first, second, marker, 1668763518, false,
                        lookupName(high.toShort(), low.toInt(), (low - 1).toByte().toInt()),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
            }
            decoded[position] = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflection wraps a helper's own exception, so rethrowing its cause lets callers see
            // the original error.
            throw e.cause ?: e
        }
        try {
            val args = arrayOf<Any?>(state, state)
            // The loop depends on this second helper to move state.index forward, since nothing
            // else in the loop changes it.
            var method = MethodCache.lookup(1673083216)
            if (method == null) {
                val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31
                val second = 436 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val marker = ((Process.myTid() shr 22) + 31774).toChar()
                val high: Byte = 0
                val low = high
                method = MethodCache.load(first, second, marker, -2022676224, false,
                        lookupName(high.toShort(), low.toInt(), (low - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result omits the four mask characters, so a decoded array of 10 gives a string of 6.
    out[0] = String(decoded, 4, decoded.size - 4)
}

// Builds the name used to resolve the reflective helper methods.
private fun lookupName(seed: Short, count: Int, start: Int): String {
    var value = seed * 2 + 118
    var index = start + 4
    val source = data1
    val scaled = count * 4
    // The buffer length is 1 - 4 * count; both callers pass count 0, which gives one byte and last
    // 0, so the loop returns right after writing that byte.
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position: Int
    if (source == null) {
        value = last + -index
        position = 0
    } else {
        position = 0
    }
    while (true) {
        index++
        bytes[position] = value.toByte()
        if (position == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        position++
        value += -source[index]
    }
}
