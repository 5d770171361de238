/*
 * Holds an optional prefix and suffix, exposes them through read-only properties, compares
 * instances by both values, and prints them in toString between two strings decoded at runtime.
 * The companion's decode runs a 16-round scheme over pairs of 16-bit chars. Its round keys come
 * from the four cipherKey fields, and its combining step is fetched reflectively through
 * MethodCache, using member names that decryptString builds from encodedBytes. The cursor fields
 * are counters shared across the companion, and the accessors and decode advance them modulo 128.
 */
package com.velberen.android.identity.challenge

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CharCipherState
import runtime.MethodCache

class ClientContext {

    /**
     * Both fields start null and are never assigned in this class; the getters, toString and
     * equals only read them.
     */
    private var prefixField: String? = null
    private var suffixField: String? = null

    val prefix : String?
        get() {
            val zero = 2 % 2
            val start = cursorC
            val step = start + 81
            cursorD = step % 128
            val parity = step % 2
            val s = prefixField
            val step2 = start + 113
            cursorD = step2 % 128
            val parity2 = step2 % 2
            return s
        }

    val suffix : String?
        get() {
            val zero = 2 % 2
            var start = cursorC
            val step = start + 59
            cursorD = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val s = suffixField
            start += 117
            cursorD = start % 128
            if (start % 2 == 0) {
                throw NullPointerException()
            }
            return s
        }

    override fun toString(): String {
        val zero = 2 % 2
        val firstLength = 25 - TextUtils.lastIndexOf("", '0', 0, 0)
        val result = arrayOfNulls<Any>(1)
        decode(firstLength, charArrayOf(), result)
        val head = (result[0] as String).intern()
        // StringBuilder.append on a null String appends the four characters "null", so an unset
        // prefix still prints.
        val builder = StringBuilder(head).append(prefixField)
        val secondLength = View.MeasureSpec.getSize(0) + 14
        val result2 = arrayOfNulls<Any>(1)
        decode(secondLength, charArrayOf(), result2)
        // The output is head text, prefix, middle text, suffix and a closing parenthesis, in that
        // order.
        val s = builder.append((result2[0] as String).intern()).append(suffixField).append(')').toString()
        val step = cursorC + 47
        cursorD = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    override fun hashCode(): Int {
        val zero = 2 % 2
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        val zero = 2 % 2
        if (this === other) {
            val step = cursorC + 31
            cursorD = step % 128
            val parity = step % 2
            return true
        }
        if ((other !is ClientContext)) {
            val step = cursorD + 63
            cursorC = step % 128
            val parity = step % 2
            return false
        }
        // Kotlin == on nullable strings is null-safe: two null prefixes count as equal, while null
        // and non-null do not.
        if (prefixField == other.prefixField) {
            if (suffixField != other.suffixField) {
                return false
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * cipherKey1 and cipherKey3 are XORed with a 64-bit constant and cut to 16 bits before
         * use; cipherKey2 and cipherKey4 are passed to the reflected method as they are.
         */
        private var cipherKey1 = '\uc138'
        private var cipherKey2 = '\ud532'
        private var cipherKey3 = '\u00f4'
        private var cipherKey4 = '\u0b60'
        private val encodedBytes = byteArrayOf()
        private val seedSize = 16
        private var cursorA = 0
        private var cursorB = 1
        private var cursorC = 0
        private var cursorD = 1

        // Decrypts the char pairs in data round by round and stores the first charCount chars in out[0].
        private fun decode(charCount: Int, data: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            val proxy = CharCipherState()
            val chars = CharArray(data.size)
            proxy.value = 0
            val pair = CharArray(2)
            // The loop ends only when proxy.value reaches data.size, and only the reflective call
            // after each pair is written changes proxy.value.
            while (proxy.value < data.size) {
                // Reads two chars per step, so data must have even length, or the read at value +
                // 1 goes out of bounds.
                pair[0] = data[proxy.value]
                pair[1] = data[proxy.value + 1]
                val step = cursorA + 33
                cursorB = step % 128
                val parity = step % 2
                // sum falls by 40503 each round, so after 16 rounds it is 58224 - 648048 =
                // -589824. It restarts at 58224 for every pair.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // toInt keeps the low 32 bits of the XOR and toChar keeps the low 16, so key3
                    // is a 16-bit value.
                    val key3 = (cipherKey3.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code
                    val code = left.code
                    // The left half, shifted left by 4 plus key3, is XORed with left plus sum. The
                    // result goes to the reflected method together with the right half, left
                    // shifted right by 5, and cipherKey4, and the method returns the new right
                    // char.
                    val shifted = (code shl 4) + key3
                    val mixed = (code + sum) xor shifted
                    val shiftedDown = (code ushr 5)
                    val roundKey = cipherKey4
                    val invoke = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shiftedDown
                        args[1] = mixed
                        args[0] = right.code
                        var method: Any? = MethodCache.cachedMethod(-20413153)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MethodCache.loadMethod(
                                36 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                TextUtils.getOffsetBefore("", 0) + 695,
                                (10528 - View.resolveSize(0, 0)).toChar(),
                                436327759,
                                false,
                                decryptString(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right char must be stored before the second half-round, because that
                    // half-round derives its mix from this updated value.
                    pair[1] = invoke
                    val left2 = pair[0]
                    val key1 = (cipherKey1.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar()
                    val mixed2 = (invoke.code + sum) xor ((invoke.code shl 4) + key1.code)
                    val shiftedDown2 = invoke.code ushr 5
                    val roundKey2 = cipherKey2
                    val invoke2 = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey2.code
                        args[2] = shiftedDown2
                        args[1] = mixed2
                        args[0] = left2.code
                        var method: Any? = MethodCache.cachedMethod(-20413153)
                        if (method == null) {
                            method = MethodCache.loadMethod(
                                35 - TextUtils.indexOf("", "", 0, 0),
                                694 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                decryptString(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second half-round updates the left char from the new right, using
                    // cipherKey1 and cipherKey2. sum then steps down for the next round.
                    pair[0] = invoke2
                    sum -= 40503
                    round++
                }
                // Writes the finished pair back at the position it was read from, so output order
                // matches input order.
                chars[proxy.value] = pair[0]
                chars[proxy.value + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(proxy, proxy)
                    var method: Any? = MethodCache.cachedMethod(180711233)
                    if (method == null) {
                        method = MethodCache.loadMethod(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 25,
                            ExpandableListView.getPackedPositionChild(0L) + 1810,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -301187311,
                            false,
                            decryptString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step2 = cursorA + 69
                cursorB = step2 % 128
                val parity2 = step2 % 2
            }
            // charCount must not exceed data.size, or the String constructor throws.
            out[0] = String(chars, 0, charCount)
        }

        // Rebuilds a reflective member name from the encoded byte table.
        private fun decryptString(offset: Short, count: Int, seed: Short): String {
            // The result array has 1 - count * 3 bytes, and the loop stops at index -count * 3.
            // Every call here passes count 0, so the result is the single byte 99 - seed, and
            // encodedBytes is not read. Bytes are read as ISO-8859-1.
            var current = 99 - seed
            val scaled = count * 3
            var position = 3 - offset * 2
            val bs = encodedBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (bs == null) {
                current = -current + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                position++
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current = -bs[position] + current
            }
        }
    }
}
