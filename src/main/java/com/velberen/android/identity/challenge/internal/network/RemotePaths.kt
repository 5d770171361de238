/*
 * Produces three strings once, when the object is first loaded, and hands them out through three
 * static getters. The init block sets the four key characters, then runs decode for each string
 * and interns the results. decode mixes character pairs through sixteen rounds whose steps are
 * methods fetched from MethodCache, and decodeBytes supplies a name argument when the cache
 * misses. The getters share accessSeed and accessState, and textSecond also rewrites accessSeed,
 * so the order of getter calls decides the result of each later parity check.
 */
package com.velberen.android.identity.challenge.internal.network

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.IndexHolder
import runtime.MethodCache

object RemotePaths {
    private var ek1: Char = '\u0000'
    private var ek2: Char = '\u0000'
    private var ek3: Char = '\u0000'
    private var ek4: Char = '\u0000'
    /**
     * Table that decodeBytes reads from; it is empty, and decodeBytes returns before reading it
     * when b is 0.
     */
    private val EB: ByteArray = byteArrayOf()
    private val bs: Int = 8
    /**
     * decodeSeed is only read in this object and stays 0; decode writes the values it derives into
     * decodeState.
     */
    private var decodeSeed: Int = 0
    private var decodeState: Int = 1
    /**
     * Shared by the three getters; the init block sets accessSeed to (1 + 51) % 128 = 52 before
     * any getter can run.
     */
    private var accessSeed: Int = 0
    private var accessState: Int = 1

    private val firstText: String
    private val secondText: String
    private val thirdText: String

    val textFirst: String
        @JvmStatic get() {
            val ignored = 2 % 2
            // Throws NullPointerException when accessSeed + 85 is even; from 52 the sum is 137,
            // which is odd, so firstText is returned and accessState becomes 9.
            val step = accessSeed + 85
            accessState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return firstText
        }

    val textSecond: String
        @JvmStatic get() {
            val ignored = 2 % 2
            val step = accessSeed + 55
            var next = step % 128
            accessState = next
            // Same parity rule as textFirst: from accessSeed 52, step is 107, which is odd, so no
            // exception is thrown.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val text: String = secondText
            // Unlike the other getters, this one moves accessSeed: next goes from 107 to 166,
            // accessSeed becomes 38, and the division is skipped because 166 is even.
            next += 59
            accessSeed = next % 128
            if (next % 2 != 0) {
                val unused = 77 / 0
            }
            return text
        }

    val textThird: String
        @JvmStatic get() {
            val ignored = 2 % 2
            // After a textSecond call accessSeed is 38, which gives 53; that is odd, so thirdText
            // is returned.
            val step = accessSeed + 15
            accessState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return thirdText
        }

    init {
        initKeys()

        // combineMeasuredStates(0, 0) is 0, so the first string is cut to 59 characters; the next
        // two lengths are computed the same way from 51.
        val firstLength = View.combineMeasuredStates(0, 0) + 59
        val firstResult = arrayOfNulls<Any>(1)
        decode(firstLength, CharArray(0), firstResult)
        // decode hands its string back through the one-slot array; intern makes equal texts share
        // a single instance.
        firstText = (firstResult[0] as String).intern()
        val secondLength = 51 - ExpandableListView.getPackedPositionType(0L)
        val secondResult = arrayOfNulls<Any>(1)
        decode(secondLength, CharArray(0), secondResult)
        secondText = (secondResult[0] as String).intern()
        val thirdLength = 51 - TextUtils.getOffsetBefore("", 0)
        val thirdResult = arrayOfNulls<Any>(1)
        decode(thirdLength, CharArray(0), thirdResult)
        thirdText = (thirdResult[0] as String).intern()
        // Runs after the three decodes, so accessSeed is already 52 when the first getter is
        // called.
        val step = accessState + 51
        accessSeed = step % 128
        val stepParity = step % 2
    }

    // Decrypts the input two characters at a time, 16 rounds per pair,
    // through round functions resolved by reflection.
    private fun decode(length: Int, input: CharArray, result: Array<Any?>) {
        val ignored = 2 % 2
        val cursor = IndexHolder()
        // The output has the same size as the input; each pass fills two characters, and length
        // then trims the finished text.
        val output = CharArray(input.size)
        cursor.index = 0
        val block = CharArray(2)
        val start = decodeSeed + 83
        decodeState = start % 128
        val startParity = start % 2
        while (cursor.index < input.size) {
            val pick = decodeSeed + 27
            decodeState = pick % 128
            // With decodeSeed at 0, pick is 27, which is odd, so the else branch loads the pair at
            // cursor.index and cursor.index + 1.
            if (pick % 2 == 0) {
                block[0] = input[cursor.index]
                block[0] = input[cursor.index shl 1]
            } else {
                block[0] = input[cursor.index]
                block[1] = input[cursor.index + 1]
            }
            // sum starts at 58224 and drops by 40503 after each round, reaching 58224 - 16 * 40503
            // = -589824 after sixteen rounds.
            var sum: Int = 58224
            for (round in 0 until 16) {
                val right: Char = block[1]
                val left: Char = block[0]
                // Mixes the left half with sum, with its own 4-bit left shift, and with the low 16
                // bits of ek3 XORed with the constant; the math runs in Int, and only the
                // reflected call returns a Char.
                val mixedLeft: Int = (left.code + sum) xor ((left.code shl 4) + (ek3.code.toLong()
                    .xor(0x234a556318e91bf6L).toInt().toChar().code))
                val shiftedLeft: Int = left.code ushr 5
                val keyLeft: Char = ek4
                val newRight: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyLeft.code
                    args[2] = shiftedLeft
                    args[1] = mixedLeft
                    args[0] = right.code
                    // Uses the cached round method when the key is found; the offset, size and
                    // mark are computed and the method resolved only on a miss.
                    var method = MethodCache.lookup(-20413153)
                    if (method == null) {
                        val offset = View.resolveSize(0, 0) + 35
                        val size = TextUtils.indexOf("", "", 0) + 695
                        val mark = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 10528).toChar()
                        val zero: Byte = 0
                        method = MethodCache.resolve(
                            offset, size, mark, 436327759, false,
                            decodeBytes(zero, zero, zero.toShort()),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    // Static call with a null receiver; the four Int arguments go in the order
                    // right, mixed, shifted, key.
                    newRight = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing its cause lets callers see the
                    // original error, and an exception with no cause is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The right half is replaced first, and the left update below reads this new
                // value, so the two half-rounds must stay in this order.
                block[1] = newRight
                val oldLeft: Char = block[0]
                // Mirrors the first half-round, with ek1 and ek2 in place of ek3 and ek4.
                val mixedRight: Int =
                    (newRight.code + sum) xor ((newRight.code shl 4) + (ek1.code.toLong().xor(
                        0x234a556318e91bf6L
                    ).toInt().toChar().code))
                val shiftedRight: Int = newRight.code ushr 5
                val keyRight: Char = ek2
                val newLeft: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyRight.code
                    args[2] = shiftedRight
                    args[1] = mixedRight
                    args[0] = oldLeft.code
                    var method = MethodCache.lookup(-20413153)
                    if (method == null) {
                        val offset = View.combineMeasuredStates(0, 0) + 35
                        val size = (ViewConfiguration.getFadingEdgeLength() shr 16) + 695
                        val mark = (10528 - View.resolveSizeAndState(0, 0, 0)).toChar()
                        val zero: Byte = 0
                        method = MethodCache.resolve(
                            offset, size, mark, 436327759, false,
                            decodeBytes(zero, zero, zero.toShort()),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    newLeft = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                block[0] = newLeft
                // sum moves only after both halves of the round have used it.
                sum -= 40503
                val step = decodeSeed + 45
                decodeState = step % 128
                val stepParity = step % 2
            }
            // The finished pair is stored at the same indexes it was read from.
            output[cursor.index] = block[0]
            output[cursor.index + 1] = block[1]
            // Nothing else in the loop changes cursor.index, so the loop advances only through
            // this call, which receives the cursor as both arguments.
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = MethodCache.lookup(180711233)
                if (method == null) {
                    val offset = 25 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val size = 1808 - KeyEvent.getModifierMetaStateMask().toByte()
                    val minVolume = AudioTrack.getMinVolume()
                    val mark = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    val zero: Byte = 0
                    method = MethodCache.resolve(
                        offset, size, mark, -301187311, false,
                        decodeBytes(zero, zero, (zero + 1).toByte().toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        result[0] = String(output, 0, length)
    }

    /**
     * ek3 and ek4 feed the right-half update in decode, and ek1 and ek2 feed the left-half update.
     */
    private fun initKeys() {
        ek1 = 0xac52.toChar()
        ek2 = 0x5106.toChar()
        ek3 = 0xfb06.toChar()
        ek4 = 0x7c11.toChar()
    }

    // Builds a reflective method name from the byte table.
    private fun decodeBytes(b: Byte, i: Byte, s: Short): String {
        val bytes = EB
        // With b and i at 0, as in every call here, index starts at 4, count is 0, the output
        // holds one byte and last is 0.
        var index = 4 - (i * 4)
        var value = s + 98
        val count = b * 4
        val bArr = ByteArray(1 - count)
        val last = 0 - count
        var position: Int
        if (bytes == null) {
            var next = index
            next++
            position = 0
            value = index + value
            index = next
        } else {
            position = 0
        }
        while (true) {
            // The first byte is s + 98; when b is 0, position already equals last, so the method
            // returns before reading the table.
            bArr[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string has bArr.size
                // characters.
                return String(bArr, Charsets.ISO_8859_1)
            }
            position++
            val current = bytes[index]
            index++
            value = current + value
        }
    }
}
