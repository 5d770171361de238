package com.velberen.android.identity.stylable.views.internal.params

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecodeCursor
import support.MethodCache

/**
 * Groups text input layout values: the first two are taken from the caller,
 * the remaining ones are fixed resource ids.
 */
class IdentityViewsParamsTextInputLayout(
    left: Int,
    top: Int,
    colorId: Int,
    hintColorId: Int,
    labelStyleId: Int,
    boxStyleId: Int
) {
    @JvmField
    var left: Int = left

    @JvmField
    var top: Int = top

    // The last four constructor arguments are not used; fixed ids are stored instead.
    @JvmField
    var colorId: Int = 2131100733

    @JvmField
    var hintColorId: Int = 2131100733

    @JvmField
    var labelStyleId: Int = 2131166427

    @JvmField
    var boxStyleId: Int = 2131166428

    /**
     * Builds the hash from the fields in a fixed order: left, top, colorId, hintColorId and
     * labelStyleId are each folded in by a call to DispatchHelper.dispatch with the same two keys,
     * and boxStyleId's hash is added at the end. Each call receives a two-element array holding
     * the field value and the running total, and its result is cast to Int, so a non-Int return
     * throws ClassCastException.
     */
    override fun hashCode(): Int {
        // slotA and slotB are companion counters shared by hashCode, toString and equals across
        // all instances; taking each value modulo 128 keeps them in 0..127.
        val entry: Int = slotB + 111
        slotA = entry % 128
        val leftHash: Int = left.hashCode()
        val topValue: Int = top
        val topArgs: Array<Any?> = arrayOfNulls(2)
        topArgs[0] = topValue
        // Only this first step multiplies by 31 here; for an Int, hashCode() is the value itself,
        // so left = 2 puts 62 into topArgs[1].
        topArgs[1] = leftHash * 31
        val withTop: Int = DispatchHelper.dispatch(topArgs, 1725125638, -1725125638, topValue) as Int
        val colorValue: Int = colorId
        val colorArgs: Array<Any?> = arrayOfNulls(2)
        colorArgs[0] = colorValue
        colorArgs[1] = withTop
        val withColor: Int = DispatchHelper.dispatch(colorArgs, 1725125638, -1725125638, colorValue) as Int
        val hintValue: Int = hintColorId
        val hintArgs: Array<Any?> = arrayOfNulls(2)
        hintArgs[0] = hintValue
        hintArgs[1] = withColor
        val withHint: Int = DispatchHelper.dispatch(hintArgs, 1725125638, -1725125638, hintValue) as Int
        val labelValue: Int = labelStyleId
        val labelArgs: Array<Any?> = arrayOfNulls(2)
        labelArgs[0] = labelValue
        labelArgs[1] = withHint
        val withLabel: Int = DispatchHelper.dispatch(labelArgs, 1725125638, -1725125638, labelValue) as Int
        // boxStyleId is added to the running total as is, without a multiplier.
        val result: Int = boxStyleId.hashCode() + withLabel
        val exit: Int = slotA + 1
        slotB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds a label-and-value text for each field in declaration order and closes it with ')'.
     * Each label comes from decode, which writes its string into slot 0 of a fresh one-element
     * array; the string is then interned and appended before the field value.
     */
    override fun toString(): String {
        val arrayOfObject1: Array<Any?> = arrayOfNulls(1)
        decode(byteArrayOf(), true, intArrayOf(), arrayOfObject1)
        val stringBuilder1: StringBuilder = StringBuilder((arrayOfObject1[0] as String).intern()).append(left)
        val arrayOfObject2: Array<Any?> = arrayOfNulls(1)
        decode(byteArrayOf(), true, intArrayOf(), arrayOfObject2)
        val stringBuilder2: StringBuilder =
            stringBuilder1.append((arrayOfObject2[0] as String).intern()).append(top)
        // Gives decode one flag per character; a flag of 1 sends that character through one
        // two-argument transform, and any other value sends it through the other transform.
        val byteArrayOfByte3: ByteArray =
            byteArrayOf(1, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 0, 0, 1, 1)
        val arrayOfObject3: Array<Any?> = arrayOfNulls(1)
        decode(byteArrayOfByte3, true, intArrayOf(), arrayOfObject3)
        val stringBuilder3: StringBuilder =
            stringBuilder2.append((arrayOfObject3[0] as String).intern()).append(colorId)
        val arrayOfObject4: Array<Any?> = arrayOfNulls(1)
        decode(byteArrayOf(), true, intArrayOf(), arrayOfObject4)
        val stringBuilder4: StringBuilder =
            stringBuilder3.append((arrayOfObject4[0] as String).intern()).append(hintColorId)
        val byteArrayOfByte5: ByteArray = byteArrayOf(0, 0, 1, 1, 1, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 1)
        val arrayOfObject5: Array<Any?> = arrayOfNulls(1)
        // reverse is false here, unlike the other labels, so decode keeps this label's characters
        // in order after the rotation step.
        decode(byteArrayOfByte5, false, intArrayOf(), arrayOfObject5)
        val stringBuilder5: StringBuilder =
            stringBuilder4.append((arrayOfObject5[0] as String).intern()).append(labelStyleId)
        val arrayOfObject6: Array<Any?> = arrayOfNulls(1)
        decode(byteArrayOf(), true, intArrayOf(), arrayOfObject6)
        val result: String = stringBuilder5.append((arrayOfObject6[0] as String).intern())
            .append(boxStyleId).append(')').toString()
        val exit: Int = slotA + 51
        slotB = exit % 128
        return result
    }

    /**
     * Returns true at once for the same reference, then false for anything that is not this type,
     * null included. After that it compares the six fields in declaration order and returns false
     * at the first mismatch.
     */
    override fun equals(paramObject: Any?): Boolean {
        if (this === paramObject) {
            val base: Int = slotA
            val first: Int = base + 83
            slotB = first % 128
            val second: Int = base + 9
            slotB = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        // After this check the smart cast lets the field comparisons below read paramObject's
        // fields directly.
        if (paramObject !is IdentityViewsParamsTextInputLayout) {
            val counter: Int = slotB + 31
            slotA = counter % 128
            return false
        }
        if (this.left != paramObject.left) {
            return false
        }
        if (this.top != paramObject.top) {
            return false
        }
        if (this.colorId != paramObject.colorId) {
            return false
        }
        if (this.hintColorId != paramObject.hintColorId) {
            val counter: Int = slotA + 61
            slotB = counter % 128
            return false
        }
        if (this.labelStyleId != paramObject.labelStyleId) {
            return false
        }
        return this.boxStyleId == paramObject.boxStyleId
    }

    /**
     * Holds the state that every instance shares: the counters that the three overrides and decode
     * update, and the two source arrays read by decode and buildName.
     */
    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Only decode updates these two counters, each time adding a constant and reducing modulo
         * 128; the parity of decodeCounterA then picks the rotation layout.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var slotA: Int = 0
        private var slotB: Int = 1
        private var encodedChars: CharArray? = CharArray(0)

        /**
         * Decodes a string from [encodedChars] using the given layout
         * (offset, length, shift, rotation) and stores it in out[0].
         */
        private fun decode(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The cursor carries the position shared by the loops below. In the bytes loop, a
            // reflectively resolved method that receives the cursor twice moves it forward; in the
            // reverse and shift loops, its index is incremented directly.
            val cursor = DecodeCursor()
            val offset: Int = params[0]
            val length: Int = params[1]
            val shift: Int = params[2]
            val rotation: Int = params[3]
            // First stage: every character of encodedChars is mapped through a one-int static
            // method. The method is fetched from MethodCache by key and resolved only on a miss,
            // using arguments built from platform calls.
            var chars: CharArray? = encodedChars
            if (chars != null) {
                val size: Int = chars.size
                val converted = CharArray(size)
                for (index in 0 until size) {
                    val current: Char = chars[index]
                    val value: Char
                    try {
                        val args: Array<Any?> = arrayOf(current.code)
                        var method: Any? = MethodCache.cached(1596916003)
                        if (method == null) {
                            method = MethodCache.resolve(
                                39 - ExpandableListView.getPackedPositionChild(0L),
                                TextUtils.lastIndexOf("", '0', 0) + 119,
                                ((android.os.Process.myTid() shr 22) + 31112).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        // The null receiver means the resolved method is called as a static
                        // method; its return value is cast to Char.
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception the target throws in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                chars = converted
            }
            // Second stage: copies length characters starting at offset. System.arraycopy throws
            // IndexOutOfBoundsException if offset + length goes past the mapped array.
            var result = CharArray(length)
            System.arraycopy(chars, offset, result, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous: Char = '\u0000'
                while (cursor.index < length) {
                    val counter: Int = decodeCounterB + 25
                    decodeCounterA = counter % 128
                    if (bytes[cursor.index].toInt() == 1) {
                        val counter2: Int = decodeCounterA + 15
                        decodeCounterB = counter2 % 128
                        val position: Int = cursor.index
                        val current: Char = result[cursor.index]
                        val value: Char
                        try {
                            val args: Array<Any?> = arrayOfNulls(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.cached(-1572799673)
                            if (method == null) {
                                val first: Byte = -1
                                // first is -1, so second is 1 and the third argument is 0. The
                                // call is buildName(-1, 1, 0), which returns a one-character name
                                // because last is 0.
                                val second: Byte = (-first).toByte()
                                method = MethodCache.resolve(
                                    36 - Drawable.resolveOpacity(0, 0),
                                    532 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    Color.blue(0).toChar(),
                                    1183427351,
                                    false,
                                    buildName(first.toInt(), second.toShort(), (second - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position: Int = cursor.index
                        val current: Char = result[cursor.index]
                        val value: Char
                        try {
                            val args: Array<Any?> = arrayOfNulls(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.cached(953205604)
                            if (method == null) {
                                val first: Byte = -1
                                // Here second is 0, so the call is buildName(-1, 0, 0). It also
                                // returns a single character, whose value is one less than in the
                                // other branch because seed is one less.
                                val second: Byte = (first + 1).toByte()
                                method = MethodCache.resolve(
                                    Gravity.getAbsoluteGravity(0, 0) + 24,
                                    345 - View.MeasureSpec.getMode(0),
                                    (-16773511 - Color.rgb(0, 0, 0)).toChar(),
                                    -602303692,
                                    false,
                                    buildName(first.toInt(), second.toShort(), second.toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // The chaining value comes from the decoded output, not from the input
                    // character.
                    previous = decoded[cursor.index]
                    // Advances the cursor to the next position.
                    try {
                        // The same cursor object is passed as both arguments.
                        val args: Array<Any?> = arrayOf(cursor, cursor)
                        var method: Any? = MethodCache.cached(-898039892)
                        if (method == null) {
                            val threadTime: Long = SystemClock.currentThreadTimeMillis()
                            method = MethodCache.resolve(
                                78 - AndroidCharacter.getMirror('0').code,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 252,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here on, result holds the chained output instead of the copied slice.
                result = decoded
            }
            // Fourth stage: when rotation is positive, the parity of the counter picks one of two
            // layouts.
            if (rotation > 0) {
                val counter: Int = decodeCounterB + 71
                decodeCounterA = counter % 128
                if (counter % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 1, result, length % rotation, rotation)
                    System.arraycopy(copy, rotation, result, 1, length * rotation)
                } else {
                    // This branch rotates left by rotation: with length 5 and rotation 2, "abcde"
                    // becomes "cdeab". The characters from index rotation onward move to the
                    // front, and the first rotation characters move to the end.
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val remaining: Int = length - rotation
                    System.arraycopy(copy, 0, result, remaining, rotation)
                    System.arraycopy(copy, rotation, result, 0, remaining)
                }
            }
            // Fifth stage: mirrors the array, so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                    val counter: Int = decodeCounterB + 79
                    decodeCounterA = counter % 128
                }
                result = reversed
            }
            // Sixth stage: subtracts params[2], which is the same value as shift, from every
            // character code. Char minus Int yields a Char, so 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = result[cursor.index] - params[2]
                    cursor.index++
                }
            }
            out[0] = String(result)
        }

        /** Builds a method name from [encodedBytes] as a running sum of byte deltas. */
        private fun buildName(start: Int, seed: Short, halfLength: Short): String {
            // Returns a name of 2 * halfLength + 1 characters. The first byte is seed + 105, and
            // each later byte adds the next delta from encodedBytes, starting at index start + 5.
            // ISO_8859_1 maps each byte to one character.
            val source: ByteArray? = encodedBytes
            var value: Int = seed + 105
            var position: Int = start + 4
            val last: Int = halfLength * 2
            val name = ByteArray(last + 1)
            var count: Int
            if (source == null) {
                count = 0
                value = position + last
            } else {
                count = 0
            }
            while (true) {
                name[count] = value.toByte()
                val next: Int = count + 1
                // Returning once index last has been written means the loop writes last + 1 bytes
                // and reads last deltas.
                if (count == last) {
                    return String(name, Charsets.ISO_8859_1)
                }
                // position is incremented before it is read, so with start = -1 it goes from 3 to
                // 4 and the first delta is source[4].
                position++
                val delta: Byte = source!![position]
                count = next
                value += delta
            }
        }
    }
}
