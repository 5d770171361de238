/*
 * Removes text matched by a regular expression from what the user enters into a field. The
 * constructor decodes the expression once per filter instance and compiles it case-insensitively.
 * filter then splits only the newly inserted range on that pattern and joins the pieces.
 * decodeText runs a sixteen-round transform on two-char blocks whose half-steps are reflected
 * helpers keyed by the four companion chars, and it writes its result into the caller's one-slot
 * array. decodeName supplies the helper names, and the companion counters are shared by all
 * instances.
 */
package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.graphics.PointF
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.regex.Pattern
import protection.BlockCipherState
import protection.ReflectionLoader

class UsernameInputFilter : InputFilter {
    /**
     * Public and mutable, so replacing it changes what later filter calls remove.
     */
    @JvmField
    var pattern: Pattern

    init {
        val patternHolder = arrayOfNulls<Any>(1)
        decodeText((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12, charArrayOf(), patternHolder)
        // CASE_INSENSITIVE makes letters in the expression match both cases of the input.
        pattern = Pattern.compile((patternHolder[0] as String).intern(), Pattern.CASE_INSENSITIVE)
    }

    override fun filter(s: CharSequence, i: Int, ch: Int, spanned: Spanned, ch3: Int, ch2: Int): CharSequence {
        // Only source[i, ch) is examined, and dest and the replaced range ch3..ch2 are ignored.
        // split drops trailing empty strings, and an empty input gives one empty piece, so the
        // result is then empty. Because a non-null return replaces the typed text, the plain
        // String result also drops any spans the source carried.
        val toFilter = pattern.split(s.subSequence(i, ch))
        val modded = StringBuilder()
        val iterator = toFilter.iterator()
        val step = splitCounter + 47
        appendCounter = step % 128
        // Pieces are appended in their original order. If the pattern matched digits, for example,
        // the input ab1cd would become abcd.
        while (iterator.hasNext()) {
            val next = appendCounter + 107
            splitCounter = next % 128
            if (next % 2 != 0) {
                modded.append(iterator.next())
                1 / 0
                continue
            }
            modded.append(iterator.next())
        }
        return modded.toString()
    }

    private companion object {
        val emptyBytes: ByteArray = byteArrayOf()
        val decodeSeed: Int = 84

        var nextRotationIndex = 0
        var rotationIndex = 1
        var splitCounter = 0
        var appendCounter = 1
        /**
         * The Shift chars are widened, XORed with a fixed long constant and cut back to a char
         * before being added to a shifted half. The Arg chars go straight to the helper as its
         * fourth argument.
         */
        var keySecondShift = '\uf89c'
        var keySecondArg = '\u3e38'
        var keyFirstShift = '\u1940'
        var keyFirstArg = '\u7092'

        // Decodes an encrypted string block by block (16 rounds per block) and stores it in s[0].
        @JvmStatic
        private fun decodeText(length: Int, ch: CharArray, s: Array<Any?>) {
            val state = BlockCipherState()
            // The output buffer has the same size as the input, and only its first length chars
            // become the result.
            val chArr = CharArray(ch.size)
            state.index = 0
            val block = CharArray(2)
            // Each pass handles two chars, so ch needs an even length, because with an odd length
            // the read at index + 1 goes past the end.
            while (state.index < ch.size) {
                block[0] = ch[state.index]
                block[1] = ch[state.index + 1]
                // sum resets for every block. It starts at 58224 and drops by 40503 each round, so
                // after round one it is 17721 and after round sixteen it is 58224 - 16 * 40503 =
                // -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with the round sum and with the left half shifted left
                    // by 4 plus the first key. The helper combines this with the right half, the
                    // left half shifted right by 5 and keyFirstArg to give the new right half.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyFirstShift.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val firstArg = keyFirstArg
                    val newRight = try {
                        var method = ReflectionLoader.cachedMethod(-20413153)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = ReflectionLoader.loadMethod(
                                35 - (ViewConfiguration.getTouchSlop() shr 8),
                                695 - (ViewConfiguration.getTapTimeout() shr 16),
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 10528).toChar(),
                                436327759,
                                false,
                                decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstArg.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the second half-step reads it, so the
                    // left update in the same round uses this value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keySecondShift.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondArg = keySecondArg
                    val newLeft = try {
                        // This is the same helper id as the first half-step, so once loaded, both
                        // halves use the cached Method and differ only in their arguments.
                        var method = ReflectionLoader.cachedMethod(-20413153)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = ReflectionLoader.loadMethod(
                                35 - KeyEvent.keyCodeFromString(""),
                                695 - TextUtils.getOffsetAfter("", 0),
                                (10528 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                436327759,
                                false,
                                decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondArg.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                    val k = nextRotationIndex + 83
                    rotationIndex = k % 128
                }
                chArr[state.index] = block[0]
                chArr[state.index + 1] = block[1]
                // Nothing else in the outer loop changes state.index, so the next block is reached
                // only if this call moves it forward.
                try {
                    var method = ReflectionLoader.cachedMethod(180711233)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = ReflectionLoader.loadMethod(
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 24,
                            Color.alpha(0) + 1809,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -301187311,
                            false,
                            decodeName(b.toInt(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val k = rotationIndex + 21
                nextRotationIndex = k % 128
            }
            // Keeps the first length decoded chars, so length must not exceed ch.size, and any
            // chars after it are discarded.
            val str = String(chArr, 0, length)
            val k = nextRotationIndex + 53
            rotationIndex = k % 128
            // The result goes back through slot 0 because the function returns Unit.
            s[0] = str
        }

        // Builds a name from the bytes in emptyBytes.
        @JvmStatic
        private fun decodeName(start: Int, count: Int, seed: Short): String {
            var value = 99 - seed
            // All three callers pass count 0, which gives a one-byte array. The loop then returns
            // on its first pass without reading source, so start has no effect.
            val size = count * 4 + 1
            val source = emptyBytes
            var index = start + 4
            val bytes = ByteArray(size)
            var position: Int
            if (source == null) {
                value += -size
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[index]
                position = next
            }
        }
    }
}
