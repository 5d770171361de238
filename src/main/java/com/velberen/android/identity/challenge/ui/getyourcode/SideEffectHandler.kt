/*
 * Turns side effects from GetYourCodeViewModel into calls on the fragment's Ui: a learn-more
 * dialog, a confirm dialog for an ineligible contact point, or dialing the help number. The
 * companion also holds a character decoder that runs 16 rounds over each pair of chars. Its step
 * functions are looked up through ReflectionCache. A byte-based text builder supplies a string
 * argument for those lookups.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel.SideEffect

import java.lang.reflect.Method

import runtime.IndexHolder
import runtime.ReflectionCache

internal class SideEffectHandler(private val ui: GetYourCodeFragment.Ui) {

    /**
     * Each case hands the data carried by the side effect, read through its accessor, to exactly
     * one Ui method.
     */
    suspend fun handleSideEffect(sideEffect: SideEffect) {
        when (sideEffect) {
            is SideEffect.LearnMoreDialog -> ui.showLearnMoreDialog()
            is SideEffect.IneligibleContactPointDialog -> ui.onContactConfirm(sideEffect.contactPoint())
            is SideEffect.DialHelpNumber -> ui.onCallHelpNumber(sideEffect.helpNumber())
        }
    }

    companion object {
        // Each cipher step is looked up and called by reflection.
        private fun decodeChars(length: Int, encoded: CharArray, result: Array<Any?>) {
            // After each pair, the cursor is passed to a reflectively loaded method; the loop ends
            // only once that call moves cursor.value up to encoded.size.
            val cursor = IndexHolder()
            val decoded = CharArray(encoded.size)
            cursor.`value` = 0
            val pair = CharArray(2) // the cipher works on two chars at a time
            while (cursor.`value` < encoded.size) {
                pair[0] = encoded[cursor.`value`]

                pair[1] = encoded[cursor.`value` + 1]

                // Starts at 58224 for every pair and drops by 40503 after each round, so every
                // pair sees the same sequence, for example 17721 after one round and -22782 after
                // two. Int arithmetic wraps without error.
                var sum = 58224

                for (round in 0..15) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixes the first char with sum and a key-derived char; the result is the
                    // second argument to the step that replaces pair[1].
                    val mixed: Int = (first.code + sum) xor ((first.code shl 4)
                            + (keyStart.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    // cachedMethod is tried first, and loadMethod runs only on a cache miss.
                    pair[1] = try {
                        val method = ReflectionCache.cachedMethod(-20413153)
                            ?: ReflectionCache.loadMethod(
                                35 - ((Process.getThreadPriority(0) + 20) shr 6),
                                695 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (10528 - TextUtils.indexOf("", "", 0)).toChar(),
                                436327759,
                                false,
                                decodeText(-1, 1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        (method as Method).invoke(
                            null,
                            second.code,
                            mixed,
                            first.code ushr 5,
                            keyTail.code,
                        ) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the step's own exception.
                        throw e.cause ?: e
                    }

                    // This half reads the pair[1] just updated above, so the two updates within a
                    // round must keep this order.
                    val left = pair[0]
                    val right = pair[1]
                    val mixedRight: Int = (right.code + sum) xor
                            ((right.code shl 4) + (keyMid.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = right.code ushr 5
                    val keyEnd2 = keyEnd

                    pair[0] = try {
                        val method = ReflectionCache.cachedMethod(-20413153)
                            ?: run {
                                val length2 = PointF.length(0.0f, 0.0f)
                                ReflectionCache.loadMethod(
                                    Color.green(0) + 35,
                                    (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1) + 695,
                                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10528).toChar(),
                                    436327759,
                                    false,
                                    decodeText(-1, 1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                                )
                            }
                        (method as Method).invoke(
                            null,
                            left.code,
                            mixedRight,
                            shiftedRight,
                            keyEnd2.code,
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    sum -= 40503
                }
                // After all 16 rounds, the pair is written back to the positions it was read from.
                decoded[cursor.`value`] = pair[0]
                decoded[cursor.`value` + 1] = pair[1]
                try {
                    val method = ReflectionCache.cachedMethod(180711233)
                        ?: ReflectionCache.loadMethod(
                            25 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.getDefaultSize(0, 0) + 1809,
                            (-1 - Process.getGidForName("")).toChar(),
                            -301187311,
                            false,
                            decodeText(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the string.
            result[0] = String(decoded, 0, length)
        }

        private val DECODE_TABLE = byteArrayOf()
        private var keyEnd: Char = '\u12ae'
        private var keyMid: Char = '\u151a'
        private var keyStart: Char = '\u6c1d'
        private var keyTail: Char = '\ufb50'

        /**
         * Builds a string, read as ISO-8859-1, from a running byte value that starts at 99 minus
         * off. After each written byte, that value steps down by the next table byte.
         */
        private fun decodeText(len: Short, off: Short, delta: Byte): String {
            val tableIndex = len.toInt() + 4
            var current = 99 - off.toInt()
            // Holds delta*4+1 bytes. With delta 0 there is one byte, and the loop returns before
            // reading DECODE_TABLE at all.
            val result = ByteArray(delta * 4 + 1)
            var resultIndex = 0
            if (DECODE_TABLE == null) {
                current += -tableIndex
            }
            while (true) {
                val nextIndex = resultIndex + 1
                result[resultIndex] = current.toByte()
                // The size check comes before the next table read, so n bytes need only n-1 table
                // entries, from tableIndex+1 to tableIndex+n-1.
                if (nextIndex == result.size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                resultIndex = nextIndex
                current -= DECODE_TABLE[tableIndex + resultIndex]
            }
        }
    }

}
