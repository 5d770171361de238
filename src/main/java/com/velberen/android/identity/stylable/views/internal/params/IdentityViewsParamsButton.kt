/*
 * Holds the settings for one button style: four codes, nine resource ids, an offset, a Type and a
 * TextCase, each readable through its own getter. resIdD(), resIdG() and equals() do not read
 * fields directly; they pass through the companion's dispatch, which picks a handler from the sum
 * of two integer arguments. hashCode chains every field through DispatchHelper.dispatch, and
 * toString puts decoded labels between the field values. The labels come from decodeWide and
 * decodeLong, which rebuild text one character at a time through methods that MethodRegistry finds
 * or loads at runtime.
 */
package com.velberen.android.identity.stylable.views.internal.params

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.stylable.views.builders.TextCase
import com.velberen.android.identity.stylable.views.builders.Type
import common.CharCursor
import common.CodeCursor
import common.MethodRegistry
import java.lang.reflect.Method

/**
 * Every property is read-only, so an instance never changes after it is built. Its equality and
 * hash depend only on the codes, the offset, type and textCase, since the resource ids are the
 * same in every instance.
 */
class IdentityViewsParamsButton(
    private val codeA: Int,
    resIdA: Int,
    resIdB: Int,
    private val codeB: Int,
    private val codeC: Int,
    resIdC: Int,
    resIdD: Int,
    private val offset: Int,
    resIdE: Int,
    resIdF: Int,
    resIdG: Int,
    resIdH: Int,
    private val codeD: Int,
    resIdI: Int,
    private val type: Type,
    private val textCase: TextCase
) {
    // The resource ids are fixed; the matching constructor arguments are ignored.
    private val resIdA: Int = 2131100705
    private val resIdB: Int = 2131100703
    private val resIdC: Int = 2131100710
    private val resIdD: Int = 2131100709
    private val resIdE: Int = 2131100706
    private val resIdF: Int = 2131100707
    private val resIdG: Int = 2131100720
    /**
     * resIdH has the same value as resIdC, so resIdH() and resIdC() always return the same id.
     */
    private val resIdH: Int = 2131100710
    private val resIdI: Int = 2131100719

    fun codeD(): Int = codeD

    fun codeA(): Int = codeA

    fun codeB(): Int = codeB

    fun codeC(): Int = codeC

    fun resIdC(): Int = resIdC

    fun resIdA(): Int = resIdA

    fun resIdB(): Int = resIdB

    fun resIdH(): Int = resIdH

    /**
     * dispatch picks its handler from value + value1, so value2 has no effect on the choice. Here
     * 1997453203 + (-1997453201) = 2, which picks resIdDOf, and that returns this instance's
     * resIdD.
     */
    fun resIdD(): Int = dispatch(
        arrayOf<Any?>(this), 1997453203, -1997453201, System.identityHashCode(this)
    ) as Int

    fun offsetValue(): Int = offset

    fun resIdE(): Int = resIdE

    fun resIdF(): Int = resIdF

    /**
     * Here -570549762 + 570549763 = 1, so dispatch picks resIdGOf and returns this instance's
     * resIdG.
     */
    fun resIdG(): Int = dispatch(
        arrayOf<Any?>(this), -570549762, 570549763, System.identityHashCode(this)
    ) as Int

    fun resIdI(): Int = resIdI

    fun type(): Type = type

    fun textCase(): TextCase = textCase

    override fun hashCode(): Int {
        // codeA's hash is the Int itself. That seed is multiplied by 31 and then passed through
        // DispatchHelper.dispatch together with each later field, in the same order that isEqual
        // compares them.
        val hashCode = codeA.hashCode()
        val step0 = DispatchHelper.dispatch(arrayOf<Any?>(resIdA, hashCode * 31), 1725125638, -1725125638, resIdA) as Int
        val step1 = DispatchHelper.dispatch(arrayOf<Any?>(resIdB, step0), 1725125638, -1725125638, resIdB) as Int
        val step2 = DispatchHelper.dispatch(arrayOf<Any?>(codeB, step1), 1725125638, -1725125638, codeB) as Int
        val step3 = DispatchHelper.dispatch(arrayOf<Any?>(codeC, step2), 1725125638, -1725125638, codeC) as Int
        val step4 = DispatchHelper.dispatch(arrayOf<Any?>(resIdC, step3), 1725125638, -1725125638, resIdC) as Int
        val step5 = DispatchHelper.dispatch(arrayOf<Any?>(resIdD, step4), 1725125638, -1725125638, resIdD) as Int
        val step6 = DispatchHelper.dispatch(arrayOf<Any?>(offset, step5), 1725125638, -1725125638, offset) as Int
        val step7 = DispatchHelper.dispatch(arrayOf<Any?>(resIdE, step6), 1725125638, -1725125638, resIdE) as Int
        val step8 = DispatchHelper.dispatch(arrayOf<Any?>(resIdF, step7), 1725125638, -1725125638, resIdF) as Int
        val step9 = DispatchHelper.dispatch(arrayOf<Any?>(resIdG, step8), 1725125638, -1725125638, resIdG) as Int
        val step10 = DispatchHelper.dispatch(arrayOf<Any?>(resIdH, step9), 1725125638, -1725125638, resIdH) as Int
        val step11 = DispatchHelper.dispatch(arrayOf<Any?>(codeD, step10), 1725125638, -1725125638, codeD) as Int
        val step12 = DispatchHelper.dispatch(arrayOf<Any?>(resIdI, step11), 1725125638, -1725125638, resIdI) as Int
        // type and textCase are folded in last, outside the dispatch chain. textCase is added
        // without a multiplier, so it is the least significant term.
        return textCase.hashCode() + (type.hashCode() + step12) * 31
    }

    override fun equals(other: Any?): Boolean {
        // The selector is -361898309 + 361898309 = 0, which matches neither case 1 nor case 2.
        // dispatch therefore falls to isEqual with this object and other.
        return dispatch(arrayOf<Any?>(this, other), -361898309, 361898309, System.identityHashCode(this)) as Boolean
    }

    override fun toString(): String {
        // Each field follows the same pattern: a one-slot array receives a decoded label, the
        // label is cast to String and interned, and the field value is appended after it. The seed
        // arguments come from platform API calls.
        val out0 = arrayOfNulls<Any>(1)
        decodeWide(KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), out0)
        val builder = StringBuilder((out0[0] as String).intern()).append(codeA)

        val out1 = arrayOfNulls<Any>(1)
        decodeWide(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), out1)
        builder.append((out1[0] as String).intern()).append(resIdA)

        val out2 = arrayOfNulls<Any>(1)
        decodeLong((ViewConfiguration.getDoubleTapTimeout() shr 16) + 41299, charArrayOf(), out2)
        builder.append((out2[0] as String).intern()).append(resIdB)

        // The seed is the three-way sign of the thread CPU time compared with -1, minus 1.
        val threadTime = SystemClock.currentThreadTimeMillis()
        val out3 = arrayOfNulls<Any>(1)
        decodeWide(
            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1,
            charArrayOf(),
            out3
        )
        builder.append((out3[0] as String).intern()).append(codeB)

        val out4 = arrayOfNulls<Any>(1)
        decodeWide(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), out4)
        builder.append((out4[0] as String).intern()).append(codeC)

        val out5 = arrayOfNulls<Any>(1)
        decodeLong(KeyEvent.getDeadChar(0, 0) + 19207, charArrayOf(), out5)
        builder.append((out5[0] as String).intern()).append(resIdC)

        val out6 = arrayOfNulls<Any>(1)
        decodeWide(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), out6)
        builder.append((out6[0] as String).intern()).append(resIdD)

        val out7 = arrayOfNulls<Any>(1)
        decodeLong(25321 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), out7)
        builder.append((out7[0] as String).intern()).append(offset)

        val out8 = arrayOfNulls<Any>(1)
        decodeWide(TextUtils.indexOf("", ""), charArrayOf(), out8)
        builder.append((out8[0] as String).intern()).append(resIdE)

        val out9 = arrayOfNulls<Any>(1)
        decodeLong(10831 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(), out9)
        builder.append((out9[0] as String).intern()).append(resIdF)

        val out10 = arrayOfNulls<Any>(1)
        decodeWide(Color.rgb(0, 0, 0) + 16777216, charArrayOf(), out10)
        builder.append((out10[0] as String).intern()).append(resIdG)

        val out11 = arrayOfNulls<Any>(1)
        decodeLong(32887 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), out11)
        builder.append((out11[0] as String).intern()).append(resIdH)

        val elapsed = SystemClock.elapsedRealtime()
        val out12 = arrayOfNulls<Any>(1)
        decodeLong(
            61404 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
            charArrayOf(),
            out12
        )
        builder.append((out12[0] as String).intern()).append(codeD)

        val out13 = arrayOfNulls<Any>(1)
        decodeLong(ExpandableListView.getPackedPositionType(0L) + 58073, charArrayOf(), out13)
        builder.append((out13[0] as String).intern()).append(resIdI)

        val out14 = arrayOfNulls<Any>(1)
        decodeWide(Color.red(0), charArrayOf(), out14)
        builder.append((out14[0] as String).intern()).append(type)

        val out15 = arrayOfNulls<Any>(1)
        decodeWide(Color.red(0), charArrayOf(), out15)
        // Sixteen label and value pairs are appended in field order, and a closing ')' ends the
        // text.
        return builder.append((out15[0] as String).intern()).append(textCase).append(')').toString()
    }


    companion object {
        /**
         * WIDE_KEY is used twice in decodeWide: XORed with a constant before it goes to
         * CharCursor.unpack, and passed unchanged to the per-character method. LONG_KEY is used
         * only in the combined mask of decodeLong.
         */
        private const val WIDE_KEY = -2179526151955613252L
        private const val LONG_KEY = -1268691802323565681L
        private val NAME_BYTES = byteArrayOf()

        @JvmStatic
        fun dispatch(
            objArr: Array<Any?>,
            value: Int,
            value1: Int,
            value2: Int
        ): Any? {
            // This selector expression works one bit at a time and reduces to value + value1, with
            // 32-bit wraparound. value2 cancels out, so every bit pattern of value2 gives the same
            // case.
            return when (value * -55 + value1 * -55 + ((value or value2).inv() or value1) * 56 +
                    (value or value1).inv() * -56 + (value or (value1 or value2.inv()).inv()) * 56) {
                1 -> resIdGOf(
                    objArr
                )
                2 -> resIdDOf(
                    objArr
                )
                else -> isEqual(
                    objArr
                )
            }
        }

        /**
         * First it checks for the same reference, then for the right type, then compares every
         * field. type and textCase are compared by reference with !==, not through equals.
         */
        private fun isEqual(objArr: Array<Any?>): Boolean {
            val obj = objArr[0] as IdentityViewsParamsButton
            val obj2 = objArr[1]
            if (obj === obj2) {
                return true
            }
            if (obj2 !is IdentityViewsParamsButton) {
                return false
            }
            val obj3 = obj2
            // Any single difference among the sixteen fields makes the result false.
            return !(obj.codeA != obj3.codeA || obj.resIdA != obj3.resIdA || obj.resIdB != obj3.resIdB || obj.codeB != obj3.codeB || obj.codeC != obj3.codeC || obj.resIdC != obj3.resIdC || obj.resIdD != obj3.resIdD || obj.offset != obj3.offset || obj.resIdE != obj3.resIdE || obj.resIdF != obj3.resIdF || obj.resIdG != obj3.resIdG || obj.resIdH != obj3.resIdH || obj.codeD != obj3.codeD || obj.resIdI != obj3.resIdI || obj.type !== obj3.type || obj.textCase !== obj3.textCase)
        }

        private fun resIdGOf(objArr: Array<Any?>): Int {
            return (objArr[0] as IdentityViewsParamsButton).resIdG
        }

        private fun resIdDOf(objArr: Array<Any?>): Int {
            return (objArr[0] as IdentityViewsParamsButton).resIdD
        }

        // Builds a string from the encoded characters; each step runs through methods resolved at runtime.
        private fun decodeWide(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The cursor carries the loop index and the step value that are passed to the resolved
            // methods.
            val cursor = CharCursor()
            val buffer = CharCursor.unpack(WIDE_KEY xor -0x2815A0CF8937602L, chars, seed)
            // Decoding starts at index 4. The first four buffer characters serve as a repeating
            // mask through index % 4, and they are dropped from the result.
            cursor.index = 4
            while (cursor.index < buffer.size) {
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // For example, at index 6 the character is XORed with buffer[2] and the step is 6
                // - 4 = 2.
                val mixed = (buffer[cursor.index].code xor buffer[cursor.index % 4].code).toLong()
                val step = cursor.offset.toLong()
                val key = WIDE_KEY
                try {
                    // MethodRegistry.find runs by id first. Only when it returns null is
                    // MethodRegistry.load called with the descriptor arguments and the parameter
                    // types of the method.
                    var method: Any? = MethodRegistry.find(-2017583314)
                    if (method == null) {
                        val b = NAME_BYTES[1]
                        method = MethodRegistry.load(
                            25 - View.MeasureSpec.getSize(0),
                            1834 - Color.green(0),
                            (38002 - Color.green(0)).toChar(),
                            1668763518,
                            false,
                            nameOf(b, b, (b - 1).toByte().toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The resolved method takes three longs: the masked character, the step and
                    // the key. The char it returns replaces the character in place.
                    buffer[position] = (method as Method).invoke(null, mixed, step, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any thrown exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                // The loop body never changes cursor.index itself. The loop ends only because this
                // resolved method, which receives the cursor, changes the index.
                try {
                    var method: Any? = MethodRegistry.find(1673083216)
                    if (method == null) {
                        val b = NAME_BYTES[1]
                        method = MethodRegistry.load(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 31,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 436,
                            (31774 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            -2022676224,
                            false,
                            nameOf((b + 1).toByte(), b, (b - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is built from index 4 onward, so its length is buffer.size - 4.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Builds a string by turning each encoded character into a long and back, using methods resolved at runtime.
        private fun decodeLong(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The seed is stored on the cursor instead of being passed on directly, so the
            // resolved methods can read it from there.
            val cursor = CodeCursor()
            cursor.seed = seed
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val position = cursor.index
                val ch = chars[cursor.index]
                val value: Long
                try {
                    // This method turns one character code into a long, using the cursor for any
                    // running state.
                    var method: Any? = MethodRegistry.find(-685635174)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodRegistry.load(
                            Gravity.getAbsoluteGravity(0, 0) + 37,
                            ExpandableListView.getPackedPositionChild(0L) + 284,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    // Failures of the resolved method are unwrapped here in the same way as in
                    // decodeWide.
                    value = (method as Method).invoke(null, ch.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each long is unmasked with LONG_KEY XORed with a second constant, and the result
                // is stored in the same slot.
                values[position] = value xor (LONG_KEY xor 0x63ac783c8156cb00L)
                // As in decodeWide, the loop index advances only through this resolved call.
                try {
                    var method: Any? = MethodRegistry.find(742444722)
                    if (method == null) {
                        val b = NAME_BYTES[1]
                        method = MethodRegistry.load(
                            21 - Color.green(0),
                            660 - TextUtils.indexOf("", "", 0, 0),
                            (23601 - View.MeasureSpec.getMode(0)).toChar(),
                            -930504990,
                            false,
                            nameOf(10.toByte(), b, (b - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each long, through toInt() and then
            // toChar().
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                result[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // The second pass looks up the same id, 742444722, as the first. Its load
                    // arguments come from different platform calls.
                    var method: Any? = MethodRegistry.find(742444722)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b = NAME_BYTES[1]
                        method = MethodRegistry.load(
                            21 - (ViewConfiguration.getTapTimeout() shr 16),
                            659 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (23601 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            -930504990,
                            false,
                            nameOf(10.toByte(), b, (b - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output has exactly as many characters as the input array.
            out[0] = String(result)
        }

        /**
         * Builds a byte array of size 1 - b1 * 3. It starts at 120 - b * 2, and each later byte is
         * the previous one plus the next NAME_BYTES entry.
         */
        private fun nameOf(b: Byte, b1: Byte, s: Short): String {
            val count = b1 * 3
            var value = 120 - b * 2
            val source = NAME_BYTES
            var position = s + 4
            // With b1 = 0 the array has one byte and last is 0, so the loop returns after writing
            // only the start value.
            val arrB = ByteArray(1 - count)
            val last = 0 - count
            var i = 0
            while (true) {
                // position is incremented before the first read, so the first entry added is
                // source[s + 5].
                position++
                arrB[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(arrB.size) { (arrB[it].toInt() and 0xff).toChar() })
                }
                // Each step adds one entry to the running value, so every byte is a sum of the
                // start value and the entries before it.
                i++
                value += source[position]
            }
        }
    }


}
