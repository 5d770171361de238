/*
 * Gives a Measurable a string id. It uses its layoutId as text when that is set, then the result
 * of a(this), and otherwise a constant that decode rebuilds from a char array. decode works
 * through the chars in pairs. Each pair goes through sixteen two-step rounds, and each step is a
 * static method fetched through MethodCache under a name built by methodName from nameTable. The
 * top-level seed and state fields act as counters that pick branches, and the char fields supply
 * each half-round's mask and key.
 */
package androidx.constraintlayout.compose

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import java.lang.reflect.Method
import runtime.CharCursor
import runtime.MethodCache

private val nameTable: ByteArray = byteArrayOf()
private val nameSeed: Int = 158
/**
 * decodeState is always set to decodeSeed plus an offset, reduced modulo 128, so it stays within
 * 0..127.
 */
private var decodeSeed: Int = 0
private var decodeState: Int = 1
/**
 * Same counter scheme as decodeSeed/decodeState, used by ArtificialStackFrames. With idSeed 0, the
 * step is 107 and idState becomes 107.
 */
private var idSeed: Int = 0
private var idState: Int = 1
/**
 * The second-round pair feeds the half-step that rebuilds the left char. The first-round pair
 * below feeds the half-step that rebuilds the right char.
 */
private var secondRoundMask: Char = '\u6e4d'
private var secondRoundKey: Char = '\u9081'
private var firstRoundMask: Char = '\u68e6'
private var firstRoundKey: Char = '\u35e0'

internal fun Measurable.ArtificialStackFrames(): String {
    val unused = 2 % 2
    // An odd step takes the else branch. For example, idSeed 0 gives 107, which is odd.
    val step = idSeed + 107
    idState = step % 128
    var any: Any?
    if (step % 2 == 0) {
        any = this.layoutId
        val trap = 92 / 0
        if (any == null) {
            any = a(this)
        }
    } else {
        any = this.layoutId
        if (any == null) {
            any = a(this)
        }
    }
    // A non-null id returns early as its toString(), so the decoded constant is built only when
    // both layoutId and a(this) give null.
    if (any != null) {
        val next = idState + 33
        idSeed = next % 128
        val parity = next % 2
        return any.toString()
    }
    val uptimeMillis = SystemClock.uptimeMillis()
    // Length is 3 plus the sign of uptime, so it is 2, 3 or 4. A positive uptime such as 5000 ms
    // gives 1 + 3 = 4 chars.
    val length = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3
    val encoded = charArrayOf()
    val result = arrayOfNulls<Any>(1)
    decode(length, encoded, result)
    // Interning makes repeated fallbacks share one String instance.
    return (result[0] as String).intern()
}

// Decodes an obfuscated string two chars at a time, using cipher rounds resolved by reflection.
private fun decode(length: Int, encoded: CharArray, result: Array<Any?>) {
    val unused = 2 % 2
    val cursor = CharCursor()
    val decoded = CharArray(encoded.size)
    cursor.position = 0
    val pair = CharArray(2)
    // Each pass consumes two chars, position and position + 1, so the input is handled as pairs.
    while (cursor.position < encoded.size) {
        val step = decodeSeed + 125
        decodeState = step % 128
        // delta starts at 58224 and drops by 40503 after each round. The first round uses 58224,
        // the second 17721 and the third -22782.
        var delta = 58224
        if (step % 2 == 0) {
            pair[1] = encoded[cursor.position]
            pair[1] = encoded[cursor.position % 1]
        } else {
            pair[0] = encoded[cursor.position]
            pair[1] = encoded[cursor.position + 1]
        }
        var round = 0
        while (round < 16) {
            val roundStep = decodeSeed + 119
            decodeState = roundStep % 128
            val roundParity = roundStep % 2
            val right = pair[1]
            val left = pair[0]
            // The left char's code is offset by delta and XORed with its shifted code plus a
            // constant char derived from firstRoundMask. Together with the left char shifted right
            // by 5 and firstRoundKey, this is passed to the reflected step.
            val mixedLeft = (left.code + delta) xor
                ((left.code shl 4) + (firstRoundMask.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedLeft = left.code ushr 5
            val leftKey = firstRoundKey
            val newRight: Char
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = leftKey.code
                args[2] = shiftedLeft
                args[1] = mixedLeft
                args[0] = right.code
                // The step method is looked up by id first, and it is built with MethodCache.load
                // only on a cache miss.
                var method = MethodCache.cached(-20413153)
                if (method == null) {
                    // For thread ids below 2^22 the shift yields 0, so tidPart is 35. A positive
                    // zoom timeout gives indexPart 695.
                    val tidPart = 35 - (Process.myTid() shr 22)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val indexPart = 696 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val charPart = (TextUtils.lastIndexOf("", '0', 0, 0) + 10529).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    method = MethodCache.load(
                        tidPart, indexPart, charPart, 436327759, false,
                        methodName(zero, same, (same - 1).toByte().toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                // The reflected call returns the new right char, which replaces pair[1] before the
                // second half-step reads it.
                newRight = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the original error.
                throw e.cause ?: e
            }
            pair[1] = newRight
            val oldLeft = pair[0]
            val mixedRight = (newRight.code + delta) xor
                ((newRight.code shl 4) + (secondRoundMask.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedRight = newRight.code ushr 5
            val rightKey = secondRoundKey
            val newLeft: Char
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = rightKey.code
                args[2] = shiftedRight
                args[1] = mixedRight
                args[0] = oldLeft.code
                var method = MethodCache.cached(-20413153)
                if (method == null) {
                    // Color.red(0) is 0, so redPart is 35. A positive uptime gives indexPart 695,
                    // and a positive CPU time gives charPart code 10528.
                    val redPart = 35 - Color.red(0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val indexPart = 696 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val charPart = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 10527).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    method = MethodCache.load(
                        redPart, indexPart, charPart, 436327759, false,
                        methodName(zero, same, (same - 1).toByte().toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                newLeft = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The new left char completes the round, so each round updates both halves in turn.
            pair[0] = newLeft
            delta -= 40503
            round++
        }
        // The pair from the last of the sixteen rounds is stored at the same two positions it was
        // read from.
        decoded[cursor.position] = pair[0]
        decoded[cursor.position + 1] = pair[1]
        try {
            // Nothing else in the loop moves cursor.position, so advancing to the next pair
            // depends on this call, which receives the cursor.
            val args = arrayOf<Any?>(cursor, cursor)
            var method = MethodCache.cached(180711233)
            if (method == null) {
                val firstPart = Color.red(0) + 25
                val secondPart = Color.red(0) + 1809
                val charPart = View.MeasureSpec.getMode(0).toChar()
                val zero: Byte = 0
                val one: Byte = (zero + 1).toByte()
                method = MethodCache.load(
                    firstPart, secondPart, charPart, -301187311, false,
                    methodName(zero, one, (-one).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept, so length must not exceed the decoded array's size.
    result[0] = String(decoded, 0, length)
}

// Builds a method name from the byte table; each byte maps to one char.
private fun methodName(first: Byte, second: Byte, third: Short): String {
    var index = third + 4
    var value = second + 98
    val table = nameTable
    // The output length is 1 - 2 * first. For first = 0 it is one byte, and the loop stores the
    // starting value and exits before reading the table.
    val size = 1 - first * 2
    val bytes = ByteArray(size)
    var position: Int
    if (table == null) {
        value += -index
        position = 0
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        // Each later byte is the previous value minus the next table entry, so the table holds
        // successive differences.
        bytes[position] = value.toByte()
        if (next == size) {
            break
        }
        index++
        value += -table[index]
        position = next
    }
    val chars = CharArray(bytes.size)
    var i = 0
    while (i < chars.size) {
        // Masking with 0xFF maps negative bytes to 128..255 instead of sign-extending them into
        // large char codes.
        chars[i] = (0xFF and bytes[i].toInt()).toChar()
        ++i
    }
    return String(chars)
}
