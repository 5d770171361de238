/*
 * Checks that a string ends in an expected character and builds the failure message from strings
 * produced by a block decoder. requireSlash moves a shared counter forward and hands the value to
 * checkSlash. checkSlash returns when the last character matches. Otherwise it calls decode twice
 * to get a prefix and a suffix, and throws an IllegalArgumentException carrying prefix, value and
 * suffix. decode looks up its helper methods through MethodCache by reflection, naming them with
 * decodeName. The parity counters are top-level mutable state that all of these functions read and
 * write.
 */
package com.velberen.android.appauth3

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodCache

/**
 * decodeName reads from this array to build the names of reflectively resolved helpers.
 */
private val keyBytes: ByteArray = byteArrayOf()
private val xorKey: Int = 223
/**
 * Both key arrays in decode are derived element by element from this array.
 */
private var keyInts = intArrayOf()

// Counters advanced by the decode and check routines
private var decodeState = 0
private var decodeParity = 1
private var checkParity = 0
private var checkState = 1

/**
 * Before checking, checkState + 65 is reduced modulo 128 into checkParity; for example, checkState
 * 1 gives 66, so checkParity becomes 66.
 */
fun requireSlash(value: String) {
    val ignored = 2 % 2
    val next = checkState + 65
    checkParity = next % 128
    val parity = next % 2
    // value must be non-empty, because checkSlash calls last() on it and an empty string throws
    // NoSuchElementException.
    checkSlash(value)
    if (parity != 0) {
        val unreachable = 99 / 0
    }
}

// Decodes an encoded string of the given length into out[0]
private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
    val ignored = 2 % 2
    // Holds the left and right 32-bit halves and the block index, and is passed by reference to
    // the reflective helpers.
    val state = CipherState()
    val block = CharArray(4)
    // Each input int packs two 16-bit chars, so the output needs two chars per int.
    val chars = CharArray(data.size * 2)
    var source = keyInts
    // Each keyInts element goes through a static int-to-int method found by reflection; the
    // MethodCache lookup is tried first, and resolve runs only on a miss.
    if (source != null) {
        val sourceSize = source.size
        val converted = IntArray(sourceSize)
        for (index in 0 until sourceSize) {
            val value = source[index]
            val intValue = try {
                val arguments = arrayOf<Any?>(value)
                var method = MethodCache.cached(-1091570964)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val offset = 16 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val count = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 596
                    val seed = (54830 - AndroidCharacter.getMirror('0').code).toChar()
                    val base: Byte = 0
                    val shift: Byte = base
                    method = MethodCache.resolve(offset, count, seed, 1512481468, false,
                        decodeName(base, shift, (shift - 1).toByte().toInt()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's exception in an InvocationTargetException, so
                // the cause is rethrown to surface the original error.
                throw e.cause ?: e
            }
            converted[index] = intValue
        }
        source = converted
    }
    // The first converted array only fixes how many keys there are; the second conversion supplies
    // the values copied into keys.
    val keyCount = source.size
    val keys = IntArray(keyCount)
    var other = keyInts
    if (other != null) {
        val otherSize = other.size
        val converted = IntArray(otherSize)
        for (index in 0 until otherSize) {
            val value = other[index]
            val intValue = try {
                val arguments = arrayOf<Any?>(value)
                var method = MethodCache.cached(-1091570964)
                if (method == null) {
                    val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 15
                    val count = 597 - KeyEvent.keyCodeFromString("")
                    val seed = (Color.red(0) + 54782).toChar()
                    val base: Byte = 0
                    val shift: Byte = base
                    method = MethodCache.resolve(offset, count, seed, 1512481468, false,
                        decodeName(base, shift, (shift - 1).toByte().toInt()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            converted[index] = intValue
        }
        other = converted
    }
    System.arraycopy(other, 0, keys, 0, keyCount)
    state.index = 0
    // Each pass consumes data[state.index] and data[state.index + 1], so data needs an even size.
    // Nothing in this body assigns state.index, so the loop ends only if the helpers that receive
    // state advance it.
    while (state.index < data.size) {
        // Two ints split into four 16-bit chars and are rebuilt into the halves; for example,
        // 0x00410042 gives chars 0x0041 and 0x0042, and left becomes 0x00410042 again.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // keys goes through CipherState.mixKeys before the rounds of each block and again after
        // them.
        CipherState.mixKeys(keys)
        // In each round, left is XORed with keys[round] and passed through roundFunction. The
        // reflective helper combines that result with state, then the halves rotate: the old right
        // becomes left and the helper's result becomes right.
        for (round in 0 until 16) {
            val step = decodeParity + 17
            decodeState = step % 128
            val stepParity = step % 2
            state.left = state.left xor keys[round]
            val mixed = CipherState.roundFunction(state.left)
            val intValue = try {
                val arguments = arrayOfNulls<Any>(4)
                arguments[3] = state
                arguments[2] = state
                arguments[1] = mixed
                arguments[0] = state
                var method = MethodCache.cached(-359089511)
                if (method == null) {
                    val offset = ExpandableListView.getPackedPositionChild(0L) + 30
                    val count = MotionEvent.axisFromString("") + 1755
                    val seed = Color.argb(0, 0, 0, 0).toChar()
                    val base: Byte = 0
                    method = MethodCache.resolve(offset, count, seed, 240249545, false,
                        decodeName(base, (base + 5).toByte(), -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = intValue
        }
        // The swap reverses the rotation of the final round. Right is then XORed with keys[16] and
        // left with keys[17], so keys needs at least 18 entries.
        val swapped = state.left
        state.left = state.right
        state.right = swapped
        state.right = state.right xor keys[16]
        state.left = state.left xor keys[17]
        val leftValue = state.left
        val rightValue = state.right
        // ushr shifts zeros into the high bits; toChar keeps only the low 16 bits of each value.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.mixKeys(keys)
        // Output positions are twice the input index, matching the two chars unpacked from each
        // input int.
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        // After each block, a reflective helper is called with state as both arguments.
        try {
            val arguments = arrayOf<Any?>(state, state)
            var method = MethodCache.cached(-2047896294)
            if (method == null) {
                val offset = 24 - Color.blue(0)
                val count = (ViewConfiguration.getPressedStateDuration() shr 16) + 914
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val seed = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 51741).toChar()
                val base: Byte = 0
                method = MethodCache.resolve(offset, count, seed, 1629930826, false,
                    decodeName(base, (base.toInt() or 6).toByte(), -1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *arguments)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val step = decodeParity + 39
        decodeState = step % 128
        val stepParity = step % 2
    }
    // The text is cut to length, which drops the padding from the final block; a length greater
    // than chars.size throws an IndexOutOfBoundsException.
    val text = String(chars, 0, length)
    val step = decodeParity + 119
    decodeState = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    // The result is handed back through out[0], which callers cast to String.
    out[0] = text
}

// Throws IllegalArgumentException when the value fails the slash check
private fun checkSlash(value: String) {
    val ignored = 2 % 2
    val next = checkParity + 77
    checkState = next % 128
    if (if (next % 2 == 0) value.last() == '\u001f' else value.last() == '/') {
        val following = checkState + 91
        checkParity = following % 128
        val parity = following % 2
        return
    }
    // The prefix length is 15 minus the sign of the process CPU time; a positive time gives 14.
    val elapsedCpuTime = Process.getElapsedCpuTime()
    val prefixLength = 15 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
    val prefixData = intArrayOf()
    val prefixOut = arrayOfNulls<Any>(1)
    decode(prefixLength, prefixData, prefixOut)
    // Both decoded pieces are interned before they go into the message.
    val prefix = (prefixOut[0] as String).intern()
    val builder = StringBuilder(prefix).append(value)
    // resolveSizeAndState(0, 0, 0) returns 0 for an unspecified measure spec, so the suffix length
    // is 19.
    val suffixLength = View.resolveSizeAndState(0, 0, 0) + 19
    val suffixData = intArrayOf()
    val suffixOut = arrayOfNulls<Any>(1)
    decode(suffixLength, suffixData, suffixOut)
    val message = builder.append((suffixOut[0] as String).intern()).toString()
    throw IllegalArgumentException(message)
}

// Builds a method name from keyBytes
private fun decodeName(first: Byte, second: Byte, third: Int): String {
    val bytes = keyBytes
    // The name is first * 2 + 1 bytes long; for example, first 0 yields a single byte.
    val size = first * 2 + 1
    var value = second + 110
    // The first byte is second + 110. Because index is incremented before each read, the first
    // byte taken from keyBytes is at third + 5.
    var index = third + 4
    val result = ByteArray(size)
    var position: Int
    if (bytes == null) {
        value = -value + index
        position = 0
    } else {
        position = 0
    }
    // Each later byte is the previous value minus keyBytes[index], truncated to a byte when
    // stored. ISO-8859-1 maps each byte to exactly one char.
    while (true) {
        result[position] = value.toByte()
        index++
        if (++position == size) {
            return String(result, Charsets.ISO_8859_1)
        }
        value = -bytes[index] + value
    }
}
