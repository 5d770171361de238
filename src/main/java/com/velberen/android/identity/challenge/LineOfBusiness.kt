/*
 * Wraps one string in a value type and builds a few shared instances whose text comes from
 * decodeString when the companion loads. Companion initializers run in source order, so initChars
 * fills the four key chars before any constant is decoded. decodeString passes each char pair
 * through rounds whose mixing step and index advance are static methods fetched by reflection
 * through MediaBrowserCompat.CoroutineDebuggingKt. When no cached method comes back, methodName
 * builds the lookup name from dataTable. Outside code reaches the private instances only through
 * the getters.
 */
package com.velberen.android.identity.challenge

import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Equality and hash depend on text alone, so two instances with the same text are equal and hash
 * alike even when built separately.
 */
class LineOfBusiness private constructor(@JvmField val text: String) {

    override fun toString(): String {
        return text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LineOfBusiness) {
            return false
        }
        return text == other.text
    }

    companion object {
        private val dataTable = byteArrayOf()
        private val tableLength = 50
        private var charA = '\u0000'
        private var charB = '\u0000'
        private var charC = '\u0000'
        private var charD = '\u0000'

        /**
         * This block must stay above the constants, because property initializers and init blocks
         * run top to bottom and decodeString reads these chars.
         */
        init {
            initChars()
        }

        // The values are stored encrypted and decoded when the class is initialized.
        @JvmField
        val FIRST_LINE = LineOfBusiness(decodeString(4, charArrayOf()).intern())
        private val SECOND_LINE = LineOfBusiness(decodeString(10, charArrayOf()).intern())
        private val THIRD_LINE = LineOfBusiness(decodeString(4, charArrayOf()).intern())

        init {
            LineOfBusiness(decodeString(6, charArrayOf()).intern())
        }

        private val FOURTH_LINE = LineOfBusiness(decodeString(6, charArrayOf()).intern())

        init {
            LineOfBusiness(decodeString(6, charArrayOf()).intern())
        }

        /**
         * Each getter returns the same shared object on every call.
         */
        @JvmStatic
        fun getSecondLine(): LineOfBusiness {
            return SECOND_LINE
        }

        @JvmStatic
        fun getThirdLine(): LineOfBusiness {
            return THIRD_LINE
        }

        @JvmStatic
        fun getFourthLine(): LineOfBusiness {
            return FOURTH_LINE
        }

        private fun initChars() {
            charA = '\ua5e8'
            charB = '\u0dc2'
            charC = '\ubd5a'
            charD = '\u8666'
        }

        // Decodes the chars in pairs, running 16 rounds through a round function looked up by reflection.
        private fun decodeString(length: Int, encoded: CharArray): String {
            // Only proxy.a indexes the current pair. The loop body never advances it itself; it
            // moves only if the reflected call given proxy at the end of each pass changes it.
            val proxy = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            proxy.a = 0
            val buffer = CharArray(2)
            while (proxy.a < encoded.size) {
                buffer[0] = encoded[proxy.a]
                buffer[1] = encoded[proxy.a + 1]
                // Each pair restarts at 58224, and the sum falls by 40503 per round, so round 1
                // uses 17721.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = buffer[1]
                    val left = buffer[0]
                    // Mixes the left char with the sum and with charC, which is folded through the
                    // constant and truncated to one char.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (charC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, charD.code)
                        // A non-null result is a cached Method. Otherwise the method is looked up
                        // by a name that methodName builds, with four int parameters.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val nameStart = (dataTable[3] - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35, 695, '\u2920', 436327759, false,
                                methodName(nameStart.toInt(), nameStart.toInt(), nameStart.toInt()),
                                arrayOf<Class<*>>(
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures, so the cause is rethrown to surface the round
                        // function's own exception.
                        throw e.cause ?: e
                    }
                    buffer[1] = newRight
                    // buffer[1] already holds newRight here, so the second half-step mixes the
                    // updated right char with charA and charB.
                    val currentLeft = buffer[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (charA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, charB.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val nameStart = (dataTable[3] - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35, 695, '\u2920', 436327759, false,
                                methodName(nameStart.toInt(), nameStart.toInt(), nameStart.toInt()),
                                arrayOf<Class<*>>(
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buffer[0] = newLeft
                    sum -= 40503
                }
                // Both chars are stored at the pair's original index before the pair index moves.
                decoded[proxy.a] = buffer[0]
                decoded[proxy.a + 1] = buffer[1]
                try {
                    val args = arrayOf<Any?>(proxy, proxy)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val nameStart = dataTable[3]
                        val nameOffset = (nameStart - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25, 1809, '\u0000', -301187311, false,
                            methodName(nameStart.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded array is cut to length chars, so the encoded array may carry more chars
            // than the text, such as a pair padded past an odd length.
            return String(decoded, 0, length)
        }

        private fun methodName(start: Int, offset: Int, count: Int): String {
            // Emits size + 1 bytes. The first byte is start + 98, and each later byte adds the
            // dataTable entry at index, which starts at 4 - offset * 4. For example, count 3
            // yields a 7-char name.
            var value = start + 98
            var index = 4 - offset * 4
            val table = dataTable
            val size = count * 2
            val out = ByteArray(size + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == size) {
                    // Each byte is masked to 0..255, so negative bytes map to chars 128..255
                    // instead of sign-extending.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                value += table[index]
                index++
            }
        }
    }
}
