/*
 * Jwe holds a JweBundle and a name, and its equals and hashCode compare by value. toString joins
 * two decoded text pieces with those fields. The pieces come from decode, which runs a 16-round
 * transform over two-character blocks. Each round step and each cursor advance is a Method fetched
 * at run time, and decodeName builds the method names. Every public member also steps two shared
 * counters. Each write keeps parityIndex even and parityStep odd, so none of their throw branches
 * can fire.
 */
package com.velberen.android.identity.crypto.implementation.ecdh

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * bundle is a public mutable field that feeds equals and hashCode. Changing it while the object
 * sits in a hash-based collection makes it unfindable there.
 */
class Jwe(
    @JvmField
    var bundle: JweBundle,
    private val storedName: String,
) {
    val name: String
        get() {
            // parityIndex is always even, so first and base are both odd and neither throw fires.
            // The getter returns storedName unchanged.
            var base = parityIndex
            val first = base + 17
            parityStep = first % 128
            val result = storedName
            if (first % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            base += 83
            parityStep = base % 128
            if (base % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decode(14 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), prefix)
        // The result is the first decoded piece, then bundle, then the second piece, then
        // storedName and a closing parenthesis.
        val builder = StringBuilder((prefix[0] as String).intern()).append(bundle)
        val separator = arrayOfNulls<Any>(1)
        decode(TextUtils.indexOf("", "", 0) + 12, charArrayOf(), separator)
        val text = builder.append((separator[0] as String).intern()).append(storedName).append(')').toString()
        val step = parityStep + 117
        parityIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun hashCode(): Int {
        val first = parityStep + 121
        parityIndex = first % 128
        // It uses the same two fields as equals, so equal objects always share a hash code.
        val result = 31 * bundle.hashCode() + storedName.hashCode()
        val second = parityIndex + 57
        parityStep = second % 128
        return result
    }

    override fun equals(other: Any?): Boolean {
        val step = parityStep + 95
        parityIndex = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        if (this === other) return true
        if (other !is Jwe) return false
        // On a bundle mismatch both counters are stepped again before returning false, and their
        // parities are kept.
        if (bundle != other.bundle) {
            val next = parityStep + 55
            val index = next % 128
            parityIndex = index
            parityStep = (index + 65) % 128
            return false
        }
        if (storedName != other.storedName) return false
        return true
    }

    companion object {
        /**
         * The table is empty. decodeName reads it only when the requested length is above 1, and
         * no call here asks for that.
         */
        private val nameTable = byteArrayOf()

        private var decodeCounter = 0

        private var decodeParity = 1

        /**
         * The counters start at 0 and 1. Modulo 128, parityIndex is only assigned odd parityStep
         * plus an odd constant, and parityStep only even parityIndex plus an odd constant, so the
         * parities never change.
         */
        private var parityIndex = 0

        private var parityStep = 1

        /**
         * In decode, keyWord0 and keyWord1 serve the first half of each round, and keyWord2 and
         * keyWord3 the second half.
         */
        private var keyWord2: Char = '\uc4bf'

        private var keyWord3: Char = '\u17a5'

        private var keyWord0: Char = '\uc780'

        private var keyWord1: Char = '\u832a'

        /** 分组解密字符数组，结果写入 out[0]；每轮运算由运行时解析出的方法完成。 */
        private fun decode(length: Int, input: CharArray, out: Array<Any?>) {
            // cursor.a marks the current block in both input and output. It starts at 0 and is
            // moved only by the reflected call at the end of each block.
            val cursor = ICustomTabsCallbackStubProxy()
            val output = CharArray(input.size)
            cursor.a = 0
            val block = CharArray(2)
            while (cursor.a < input.size) {
                // decodeParity is always odd: it starts at 1 and is later set from even
                // decodeCounter plus 87. So step is even, and the else branch always reads two
                // neighbouring characters.
                val step = decodeParity + 53
                decodeCounter = step % 128
                var sum = 58224
                if (step % 2 != 0) {
                    block[0] = input[cursor.a]
                    block[1] = input[cursor.a]
                } else {
                    block[0] = input[cursor.a]
                    block[1] = input[cursor.a + 1]
                }
                // Each round replaces block[1] using a mix of block[0], then replaces block[0]
                // using the new block[1]. sum starts at 58224 and drops by 40503 per round.
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The key character is xored with a 64-bit constant, cut to Int and masked to
                    // 16 bits, so only the low 16 bits survive. That value is added to left
                    // shifted by 4, and the total is xored with left plus sum.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + ((keyWord0.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                    val shiftedLeft = left.code ushr 5
                    val newRight: Char = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyWord1.code)
                        // A lookup by key supplies the round method. Only if it yields null is a
                        // second call made with the decoded name and four int parameter types. The
                        // Method is invoked statically with right, both mixes and a key character,
                        // and its result is cast to Char.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val first = 35 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val second = (ViewConfiguration.getTouchSlop() shr 8) + 695
                            val third = (10528 - View.combineMeasuredStates(0, 0)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 436327759, false,
                                decodeName(zero.toShort(), minusOne.toShort(), (-minusOne).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown and callers see the original error.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val oldLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((keyWord2.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                    val shiftedRight = newRight.code ushr 5
                    val newLeft: Char = try {
                        val args = arrayOf<Any?>(oldLeft.code, mixedRight, shiftedRight, keyWord3.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val first = -16777181 - Color.rgb(0, 0, 0)
                            val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 695
                            val third = (10528 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 436327759, false,
                                decodeName(zero.toShort(), minusOne.toShort(), (-minusOne).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                output[cursor.a] = block[0]
                output[cursor.a + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // The cursor step uses the same lookup pattern, with two Object parameters,
                    // and passes the cursor as both arguments.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val first = 25 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val second = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1808
                        val minVolume = AudioTrack.getMinVolume()
                        val third = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -301187311, false,
                            decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    // 推进游标到下一个分组
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters form the result, and that length comes from the
            // caller, not from input.
            val text = String(output, 0, length)
            // decodeCounter is even here: it is set from odd decodeParity plus 53, or left at its
            // even start. So step is odd, the throw is skipped, and decodeParity becomes odd again
            // for the next call.
            val step = decodeCounter + 87
            decodeParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        /** 从字节表还原反射用的方法名，按高字节为 0 的方式转换为字符。 */
        private fun decodeName(first: Short, second: Short, third: Byte): String {
            // Every caller passes first 0 and second -1, so length is 1 and the result is one
            // character with code 99 - third. That is 98 for the round methods (third 1) and 99
            // for the cursor method (third 0).
            var value = 99 - third
            val table = nameTable
            val length = 1 - first * 4
            var index = second + 4
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // Each byte is read as unsigned, so values 0 to 255 map directly to chars.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // For longer names, each following byte is the previous value plus the next table
                // entry, starting at table[second + 5].
                value += table[index]
                position = next
            }
        }
    }
}
