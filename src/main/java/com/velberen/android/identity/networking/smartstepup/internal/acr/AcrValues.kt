/*
 * Holds a string value in a class with a private constructor, so instances are built only inside
 * the companion, from text that two decoding routines produce at class load. decode runs sixteen
 * rounds of mixing over each pair of characters, using the key characters set by initChars and a
 * static method found by reflection. decodeChars offsets and transforms characters using seed,
 * then can rotate and reverse them. Both routines write their result into slot 0 of a one-element
 * array that the caller passes in. initChars has to run before either routine, and toString
 * decodes its prefix again on every call.
 */
package com.velberen.android.identity.networking.smartstepup.internal.acr

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.DecodeCursor
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Equality and hashing go by value alone, so two instances with the same text are interchangeable
 * as set members or map keys.
 */
class AcrValues private constructor(val value: String) {

    companion object {
        /**
         * Source bytes for methodName; each output byte after the first is the previous byte minus
         * the next entry read from here.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * These defaults are declared before the init block, so they are set first and then
         * replaced by initChars; anything reading them before that call would see zeros.
         */
        private var keyA = '\u0000'
        private var keyChar2 = '\u0000'
        private var seed = 0
        private var keyChar1 = '\u0000'
        private var maskChar = '\u0000'

        init {
            // Must come first, because every decode and decodeChars call below reads the key
            // characters or seed that this sets.
            initChars()
            // The known values are decoded once when the class is loaded
            val firstResult = arrayOfNulls<Any>(1)
            decode(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 26, charArrayOf(), firstResult)
            // intern() makes equal decoded strings share one instance, though equals still
            // compares content rather than identity.
            val first = AcrValues((firstResult[0] as String).intern())
            val secondResult = arrayOfNulls<Any>(1)
            decode(29 - android.os.Process.getElapsedCpuTime().compareTo(0L), charArrayOf(), secondResult)
            val second = AcrValues((secondResult[0] as String).intern())
            val thirdResult = arrayOfNulls<Any>(1)
            // Color.red(0) is 0, so the length requested here is 28.
            decode(Color.red(0) + 28, charArrayOf(), thirdResult)
            val third = AcrValues((thirdResult[0] as String).intern())
            val fourthResult = arrayOfNulls<Any>(1)
            // decodeChars takes its own length argument, and the true flag asks for the reversal
            // phase after any rotation.
            decodeChars(
                charArrayOf(),
                ExpandableListView.getPackedPositionGroup(0L) + 26,
                true,
                View.getDefaultSize(0, 0) + 11,
                142 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                fourthResult
            )
            val fourth = AcrValues((fourthResult[0] as String).intern())
            val fifthResult = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                28 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                false,
                27 - View.MeasureSpec.getSize(0),
                SystemClock.uptimeMillis().compareTo(0L) + 138,
                fifthResult
            )
            val fifth = AcrValues((fifthResult[0] as String).intern())
            val sixthResult = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                27 - TextUtils.lastIndexOf("", '0', 0),
                false,
                25 - View.resolveSizeAndState(0, 0, 0),
                (android.os.Process.myPid() shr 22) + 139,
                sixthResult
            )
            val sixth = AcrValues((sixthResult[0] as String).intern())
            val seventhResult = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                29 - compareToZero(TypedValue.complexToFloat(0)),
                true,
                1 - compareToZero(TypedValue.complexToFloat(0)),
                138 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                seventhResult
            )
            val seventh = AcrValues((seventhResult[0] as String).intern())
            val eighthResult = arrayOfNulls<Any>(1)
            decode(TextUtils.indexOf("", '0') + 29, charArrayOf(), eighthResult)
            val eighth = AcrValues((eighthResult[0] as String).intern())
            listOf(first, second, third, fourth, fifth, sixth, seventh, eighth).map { it.value }
        }

        private fun initChars() {
            keyChar2 = '\u6771'
            keyChar1 = '\u47c1'
            keyA = '\ucbf2'
            maskChar = '\u4fd9'
            seed = 1474948479
        }

        /**
         * Returns the sign as 1, 0 or -1; NaN fails both tests and yields -1, while -0.0f equals
         * 0.0f and yields 0.
         */
        private fun compareToZero(number: Float): Int =
            if (number > 0.0f) 1 else if (number == 0.0f) 0 else -1

        /**
         * Reads encodedChars two at a time, including encodedChars[cursor.a + 1], so it needs an
         * even count; the result keeps only the first length characters of a same-sized array, so
         * length must not exceed that size.
         */
        private fun decode(length: Int, encodedChars: CharArray, value: Array<Any?>) {
            val cursor = ICustomTabsCallbackStubProxy()
            val decodedChars = CharArray(encodedChars.size)
            cursor.a = 0
            val buffer = CharArray(2)

            // No line in this loop writes cursor.a, so the loop ends only if the reflective call
            // that receives the cursor changes it.
            while (cursor.a < encodedChars.size) {
                buffer[0] = encodedChars[cursor.a]
                buffer[1] = encodedChars[cursor.a + 1]
                // Round constant: it starts at 58224 and drops by 40503 after each round, so the
                // second round uses 17721 and the third uses -22782.
                var sum = 58224

                // Multiple rounds of character transformations
                repeat(16) {
                    val low = buffer[1]
                    val high = buffer[0]
                    // Only the low 16 bits of the XOR survive toInt().toChar(), so the upper part
                    // of the long constant has no effect on the added key.
                    val mixed = (high.code + sum) xor
                        ((high.code shl 4) + (keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = high.code ushr 5
                    val roundKey = maskChar
                    val x = try {
                        val args = arrayOf<Any?>(low.code, mixed, shifted, roundKey.code)
                        // The lookup by integer is tried first, and only when it returns null is
                        // the longer call made, with the name from methodName and four int
                        // parameter types.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val b: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.getSize(0) + 35,
                                695 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (compareToZero(TypedValue.complexToFloat(0)) + 10528).toChar(),
                                436327759,
                                false,
                                methodName(b, (b.toInt() or 0x10).toByte(), b),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws, so the cause is rethrown
                        // when present to surface the target's own exception.
                        throw e.cause ?: e
                    }
                    // The new value must be in buffer[1] before the second half of the round,
                    // which works from x and the untouched buffer[0].
                    buffer[1] = x
                    val other = buffer[0]
                    // The second half mirrors the first but uses keyChar2 and keyChar1 where the
                    // first used keyA and maskChar.
                    val mixedB = (x.code + sum) xor
                        ((x.code shl 4) + (keyChar2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedB = x.code ushr 5
                    val roundKeyB = keyChar1
                    val y = try {
                        val args = arrayOf<Any?>(other.code, mixedB, shiftedB, roundKeyB.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val b: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                36 - compareToZero(ViewConfiguration.getScrollFriction()),
                                695 - Drawable.resolveOpacity(0, 0),
                                (SystemClock.uptimeMillis().compareTo(0L) + 10527).toChar(),
                                436327759,
                                false,
                                methodName(b, (b.toInt() or 0x10).toByte(), b),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buffer[0] = y
                    // After all 16 rounds the constant reaches 58224 - 16 * 40503 = -589824, which
                    // stays well inside Int range.
                    sum -= 40503
                }

                // Store decoded characters
                decodedChars[cursor.a] = buffer[0]
                // Both results go back to the same positions they were read from, so the output
                // keeps the input's pairing.
                decodedChars[cursor.a + 1] = buffer[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val b: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            26 - SystemClock.uptimeMillis().compareTo(0L),
                            KeyEvent.getModifierMetaStateMask().toByte() + 1810,
                            compareToZero(PointF.length(0.0f, 0.0f)).toChar(),
                            -301187311,
                            false,
                            methodName(b, (b.toInt() or 0xf).toByte(), b),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            value[0] = String(decodedChars, 0, length)
        }

        /**
         * Takes the first length characters of encodedChars, so it needs at least that many; a
         * rotationStep of zero or less skips rotation, and a larger one must not exceed length.
         */
        private fun decodeChars(
            encodedChars: CharArray,
            length: Int,
            isReverse: Boolean,
            rotationStep: Int,
            charOffset: Int,
            output: Array<Any?>
        ) {
            val cursor = DecodeCursor()
            var baseChars = CharArray(length)
            cursor.mark = 0

            // Phase 1: Decode the base characters
            while (cursor.mark < length) {
                cursor.current = encodedChars[cursor.mark]
                // charOffset is added to each raw code before the reflective step; toChar() keeps
                // only 16 bits, so a sum above 65535 wraps around.
                baseChars[cursor.mark] = (charOffset + cursor.current.code).toChar()
                val index = cursor.mark
                val intermediateResult = baseChars[index]
                // seed is the same for every character and every call, as set by initChars.
                val decodingInput = seed
                val decoded = try {
                    val args = arrayOf<Any?>(intermediateResult.code, decodingInput)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val b: Byte = 0
                        val b2 = (b + 2).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 67,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1150,
                            (View.getDefaultSize(0, 0) + 41096).toChar(),
                            -107704919,
                            false,
                            methodName(b, b2, (b2 - 2).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The character is overwritten in place, so phase 2 works on the reflective
                // results, not on the offset values.
                baseChars[index] = decoded
                // As in decode, no shown line advances cursor.mark, so the loop depends on this
                // call changing it.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val b: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            MotionEvent.axisFromString("") + 34,
                            -16775152 - Color.rgb(0, 0, 0),
                            (20750 - TextUtils.indexOf("", '0', 0)).toChar(),
                            -108810886,
                            false,
                            methodName(b, b, b),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Phase 2: Rotation and reversal
            if (rotationStep > 0) {
                cursor.shift = rotationStep
                val shiftedChars = CharArray(length)
                baseChars.copyInto(shiftedChars, 0, 0, length)
                // Rotates left by shift: the first shift characters move to the end and the rest
                // move to the front, so abcde with shift 2 becomes cdeab.
                shiftedChars.copyInto(baseChars, length - cursor.shift, 0, cursor.shift)
                shiftedChars.copyInto(baseChars, 0, cursor.shift, length)
            }

            // Reversal runs after rotation, so with both steps abcde and shift 2 end as baedc.
            if (isReverse) {
                val reversedChars = CharArray(length)
                // Reset because phase 1 left mark at or past length.
                cursor.mark = 0
                while (cursor.mark < length) {
                    reversedChars[cursor.mark] = baseChars[length - cursor.mark - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val b: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - (android.os.Process.myPid() shr 22),
                                2064 - TextUtils.getOffsetAfter("", 0),
                                (20750 - android.os.Process.getGidForName("")).toChar(),
                                -108810886,
                                false,
                                methodName(b, b, b),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed copy replaces baseChars, which is why baseChars is declared with
                // var.
                baseChars = reversedChars
            }

            // The whole array becomes the output, with no trimming to a shorter length as in
            // decode.
            output[0] = String(baseChars)
        }

        // Builds the name of a reflectively looked-up method
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            // The output has third * 3 + 1 bytes; the first is 114 - second, and each later byte
            // subtracts the next source entry from the previous byte. Because index is incremented
            // before each write, reading starts at 4 - first * 4. For third = 1 the loop writes
            // four bytes and reads three entries.
            var index = 3 - first * 4
            val source = methodNameBytes
            var current = 114 - second
            val last = third * 3
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // don't turn into high code points.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                current = -source[index] + current
            }
        }
    }

    override fun toString(): String {
        val prefixResult = arrayOfNulls<Any>(1)
        // MeasureSpec.getMode(0) is 0, so the prefix has length 15; it is decoded afresh on each
        // call because nothing caches it.
        decode(View.MeasureSpec.getMode(0) + 15, charArrayOf(), prefixResult)
        val prefix = (prefixResult[0] as String).intern()
        // The result is the prefix, then value, then a closing parenthesis.
        return StringBuilder(prefix).append(value).append(')').toString()
    }

    /**
     * Matches equals, which compares only value, so equal instances always share a hash code.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check can only match AcrValues itself.
        if (other !is AcrValues) return false
        val values = other
        if (value != values.value) return false
        return true
    }

}
