/*
 * Waits until the status repository's state stream yields a result for the given challenge id,
 * then logs a verbose message whose text is decoded at run time. The decoding treats the input as
 * pairs of chars and runs 16 rounds on each pair. Each round mixes one half with a running sum and
 * key constants, then passes it to a four-int method fetched through MethodCache to get the other
 * half. Between pairs, another cached method is handed the CipherCursor, whose index drives the
 * loop. decodeName builds the method names passed to these lookups.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import runtime.CipherCursor
import runtime.MethodCache

private val NAME_DATA = byteArrayOf()
private const val FIRST_KEY_A = '\u3d5b'
private const val FIRST_KEY_B = '\u4e77'
private const val SECOND_KEY_A = '\u8bbc'
private const val SECOND_KEY_B = '\u1d93'

/**
 * Suspends the caller until a matching result appears. If the flow completes first, first() throws
 * NoSuchElementException.
 */
internal suspend fun ChallengeStarter.challengeNoLongerInProgressJob(challengeId: String) {
    statusRepo.states
        .mapNotNull { state -> state.findResultById(challengeId) }
        .first()
    val logger = starterLogger()
    // combineMeasuredStates(0, 0) is 0, so the length passed is 61.
    val message = decrypt(View.combineMeasuredStates(0, 0) + 61, charArrayOf()).intern()
    logger.verbose(message)
}

// Decodes an obfuscated string with a 16-round block cipher whose round
// function and cursor step are looked up reflectively.
private fun decrypt(length: Int, data: CharArray): String {
    val cursor = CipherCursor()
    val decoded = CharArray(data.size)
    cursor.index = 0
    val block = CharArray(2)
    // Input is consumed two chars at a time, so an odd-sized array would make data[cursor.index +
    // 1] throw.
    while (cursor.index < data.size) {
        block[0] = data[cursor.index]
        block[1] = data[cursor.index + 1]
        // The sum starts at 58224 and drops by 40503 per round, for example to 17721 after round
        // one.
        var sum = 58224
        for (round in 0 until 16) {
            val right = block[1]
            val left = block[0].code
            // Only the low 16 bits of the XORed key constant survive the toChar() conversion.
            val mixedLeft = (left + sum) xor
                ((left shl 4) + (FIRST_KEY_A.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedLeft = left ushr 5
            val newRight: Char = try {
                var method = MethodCache.cachedMethod(-20413153)
                if (method == null) {
                    // complexToFloat(0) is 0, so sign is 0 and the first argument becomes 35.
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val sign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                    method = MethodCache.loadMethod(
                        sign + 35,
                        695 - TextUtils.indexOf("", ""),
                        (10528 - (Process.myTid() shr 22)).toChar(),
                        436327759,
                        false,
                        decodeName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_KEY_B.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps thrown errors, so the cause is rethrown to surface the original
                // exception.
                throw e.cause ?: e
            }
            block[1] = newRight
            val currentLeft = block[0]
            val value = newRight.code
            val mixedRight = (value + sum) xor
                ((value shl 4) + (SECOND_KEY_A.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedRight = value ushr 5
            val newLeft: Char = try {
                // This uses the same cache id as the first half-update, so both halves go through
                // one method.
                var method = MethodCache.cachedMethod(-20413153)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val sign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                    method = MethodCache.loadMethod(
                        35 - sign,
                        695 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (Color.blue(0) + 10528).toChar(),
                        436327759,
                        false,
                        decodeName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, SECOND_KEY_B.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            // The sum is lowered only after both halves are updated, so each round's two updates
            // share one value.
            sum -= 40503
        }
        // The pair is written back at the cursor's current index before the cursor moves on.
        decoded[cursor.index] = block[0]
        decoded[cursor.index + 1] = block[1]
        try {
            var method = MethodCache.cachedMethod(180711233)
            if (method == null) {
                method = MethodCache.loadMethod(
                    73 - AndroidCharacter.getMirror('0').code,
                    MotionEvent.axisFromString("") + 1810,
                    KeyEvent.normalizeMetaState(0).toChar(),
                    -301187311,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            // Moves the cursor on to the next block.
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(decoded, 0, length)
}

// Rebuilds the name of a reflectively loaded method from NAME_DATA.
private fun decodeName(first: Int, second: Int, third: Int): String {
    // With first = 0, last is 0, so only the starting value is stored and NAME_DATA is not read.
    // For example, second = 1 yields a single char with code 98.
    var value = 99 - second
    val last = first * 4
    var position = 3 - third * 4
    val bytes = ByteArray(last + 1)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            // The mask reads each byte as unsigned, so values 128 to 255 map to chars rather than
            // negative codes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        position++
        value = -NAME_DATA[position] + value
        index++
    }
}
