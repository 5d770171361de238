/*
 * Defines a sealed result type whose one shown subtype, EnrollmentData, holds a nullable label, a
 * boolean flag, a nullable detail and an AuthenticationMethod, with its own equals, hashCode and
 * toString. toString builds its text from four string pieces that decodeString produces at run
 * time through CipherCursor.transform and per-character methods fetched from MethodRegistry and
 * called by reflection. The companion's counters stepIndex, nextStepIndex, slot and nextSlot are
 * shared by every instance and change as a side effect of toString, hashCode and equals.
 */
package com.velberen.android.identity.signin

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import protection.CipherCursor
import protection.MethodRegistry

internal sealed class AltAuthMethodsResult {

    /**
     * All four properties are mutable public fields, so if one is reassigned after the object is
     * stored in a hash-based collection, its hashCode and equals results change.
     */
    internal class EnrollmentData(
        @JvmField var label: String? = null,
        @JvmField var flag: Boolean = false,
        @JvmField var detail: String? = null,
        @JvmField var method: AuthenticationMethod
    ) {

        /**
         * Everything here is static and shared by all EnrollmentData instances, including the
         * counters that the instance methods update.
         */
        companion object {
            private var decodeMask = 9105767490643338541L
            private val decodeKey = 198
            private val decodeTable = byteArrayOf()
            private var stepIndex = 0
            private var nextStepIndex = 1
            private var slot = 0
            private var nextSlot = 1

            // Decodes an encrypted character array and stores the resulting string in out[0].
            private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
                2 % 2
                val cursor = CipherCursor()
                // The key passed to transform is decodeMask XORed with a fixed constant. The
                // result's first four chars act as a header that the loop below uses and that is
                // dropped at the end.
                val decoded = CipherCursor.transform(decodeMask xor 0xfd7ea5f3076c89feUL.toLong(), chars, seed)
                cursor.position = 4
                // The loop starts at index 4, so the header chars are never rewritten; each later
                // char is first XORed with header char position % 4, so position 6 pairs with
                // decoded[2].
                while (cursor.position < decoded.size) {
                    val step = stepIndex + 17
                    nextStepIndex = step % 128
                    step % 2
                    // The offset is the position counted from the first char after the header.
                    cursor.offset = cursor.position - 4
                    val index = cursor.position
                    val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val mask = decodeMask
                    val decodedChar: Char
                    try {
                        val args = arrayOf<Any?>(mixed, offset, mask)
                        // A non-null lookup result is used as is; resolve runs only when lookup
                        // returns null.
                        var charMethod = MethodRegistry.lookup(-2017583314)
                        if (charMethod == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0, 0) + 26
                            val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1834
                            val third = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 38002).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            charMethod = MethodRegistry.resolve(
                                first, second, third, 1668763518, false,
                                decodeText(zero.toInt(), one, (one - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        // The reflective call returns the char that replaces decoded[index]; index
                        // is captured before the advance call below, which may move
                        // cursor.position.
                        decodedChar = (charMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the
                        // underlying error; any other throwable is rethrown unchanged.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = decodedChar
                    // The loop only ends if this call moves cursor.position forward, since nothing
                    // else in the loop changes it.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var advanceMethod = MethodRegistry.lookup(1673083216)
                        if (advanceMethod == null) {
                            val first = 31 - (ViewConfiguration.getTapTimeout() shr 16)
                            val second = Color.red(0) + 436
                            val third = (TextUtils.getOffsetBefore("", 0) + 31774).toChar()
                            val zero: Byte = 0
                            val same = zero
                            advanceMethod = MethodRegistry.resolve(
                                first, second, third, -2022676224, false,
                                decodeText(zero.toInt(), same, same.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val nextStep = stepIndex + 41
                    nextStepIndex = nextStep % 128
                    nextStep % 2
                }
                // The string skips the four header chars, so its length is decoded.size - 4.
                out[0] = String(decoded, 4, decoded.size - 4)
            }

            /**
             * Builds a byte array of length third * 2 + 1 whose first byte is second * 2 + 118 and
             * whose later bytes each add the next table entry. With first = 0, second = 1, third =
             * 0, index is 4, value is 120 and last is 0, so one byte is written and the method
             * returns before reading the table.
             */
            private fun decodeText(first: Int, second: Byte, third: Int): String {
                var index = 4 - first * 4
                var value = second * 2 + 118
                val last = third * 2
                val table = decodeTable
                val result = ByteArray(last + 1)
                var position = -1
                if (table == null) {
                    value = index + value
                    index++
                }
                while (true) {
                    position++
                    result[position] = value.toByte()
                    if (position == last) {
                        // This String constructor sets each char's high byte to 0, so each byte
                        // becomes one char from 0 to 255.
                        return java.lang.String(result, 0).toString()
                    }
                    value += table[index]
                    index++
                }
            }
        }

        /**
         * Output is the first piece, label, the second piece, flag, the third piece, detail, the
         * fourth piece, method and a closing parenthesis.
         */
        override fun toString(): String {
            2 % 2
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Thread time is normally not negative, so the seed is 1.
            val seed = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
            val chars = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, chars, out)
            val prefix = (out[0] as String).intern()
            val builder = StringBuilder(prefix).append(label)
            // For a key repeat delay under 65536 the shift gives 0, so this seed is 1; the next
            // seed works the same way.
            val seed1 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1
            val chars1 = charArrayOf()
            val out1 = arrayOfNulls<Any>(1)
            decodeString(seed1, chars1, out1)
            val builder1 = builder.append((out1[0] as String).intern()).append(flag)
            val seed2 = 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val chars2 = charArrayOf()
            val out2 = arrayOfNulls<Any>(1)
            decodeString(seed2, chars2, out2)
            val builder2 = builder1.append((out2[0] as String).intern()).append(detail)
            // resolveOpacity returns its first argument when both are equal, so this gives 0 and
            // the seed is 1.
            val seed3 = 1 - Drawable.resolveOpacity(0, 0)
            val chars3 = charArrayOf()
            val out3 = arrayOfNulls<Any>(1)
            decodeString(seed3, chars3, out3)
            val result = builder2.append((out3[0] as String).intern()).append(method).append(')').toString()
            val step = slot + 51
            nextSlot = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        override fun hashCode(): Int {
            2 % 2
            var counter = nextSlot
            val step = counter + 113
            slot = step % 128
            step % 2
            val label = this.label
            var detailHash = 0
            val labelHash: Int
            if (label == null) {
                counter += 15
                slot = counter % 128
                labelHash = if (counter % 2 != 0) 1 else 0
            } else {
                labelHash = label.hashCode()
            }
            val flagHash = flag.hashCode()
            val detail = this.detail
            if (detail != null) {
                val step1 = slot + 5
                nextSlot = step1 % 128
                step1 % 2
                detailHash = detail.hashCode()
                val step2 = nextSlot + 23
                slot = step2 % 128
                step2 % 2
            }
            // Expands to ((labelHash * 31 + flagHash) * 31 + detailHash) * 31 + method.hashCode().
            // For labelHash 0, flag false (hash 1237) and a null detail, the sum before the method
            // hash is 38347 * 31 = 1188757.
            return method.hashCode() + ((flagHash + labelHash * 31) * 31 + detailHash) * 31
        }

        /**
         * Reflexive on identity. Label and detail use Kotlin ==, which is null-safe structural
         * equality, and flag is compared by value.
         */
        override fun equals(value: Any?): Boolean {
            2 % 2
            if (this === value) {
                return true
            }
            if (value is EnrollmentData) {
                if (label != value.label) {
                    return false
                }
                if (flag != value.flag) {
                    return false
                }
                if (detail != value.detail) {
                    return false
                }
                // The method field is compared by reference, not with equals.
                if (method !== value.method) {
                    val step = nextSlot + 21
                    slot = step % 128
                    step % 2
                    return false
                }
                return true
            }
            // Any non-EnrollmentData argument, null included, ends up here and returns false.
            val step = nextSlot + 109
            slot = step % 128
            step % 2
            return false
        }
    }
}
