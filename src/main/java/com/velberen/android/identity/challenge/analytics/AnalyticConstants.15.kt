/*
 * Builds four analytics actions for the identity challenge funnel and returns them, each pairing a
 * page value with one action name recovered at startup. Action's initializer loads four key
 * characters and decrypts the name through decode(), then creates the actions. decode() runs a
 * 16-round cipher on two-character blocks; its half-rounds and its cursor step come from
 * reflectively loaded methods cached in MethodCache. The getters return the prebuilt actions while
 * stepping shared counters modulo 128, so the counter values each getter sees depend on which
 * getters ran before it. Page holds the page values the actions are built from.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.createAction
import shared.CipherCursor
import shared.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

object AnalyticConstants {
    private var accessState = 0
    private var accessSeed = 0

    object Funnel {
        private var accessState = 0
        private var accessSeed = 0

        /**
         * Holds the four prebuilt actions, which are assigned once in init; only the counters and
         * the key characters can change afterwards.
         */
        object Action {
            // Key parts for the block cipher in decode().
            private var key0 = '\u0000'
            private var key1 = '\u0000'
            private var key2 = '\u0000'
            private var key3 = '\u0000'
            /**
             * Byte source read by decodeName; each output byte after the first is the previous one
             * minus the next source byte.
             */
            private val encodedBytes = byteArrayOf()
            private val encodedSeed: Int
            /**
             * Stepped by decode(); each update takes a non-negative sum modulo 128, so the values
             * stay in 0..127.
             */
            private var branchState: Int
            private var branchSeed: Int
            /**
             * Shared by the initializer and the four getters; each getter reads one of this pair
             * and writes the other, so call order changes what later calls compute.
             */
            private var accessState: Int
            private var accessSeed: Int
            private val firstPageAction: IdentityAnalytic.Action
            private val secondPageAction: IdentityAnalytic.Action
            private val thirdPageAction: IdentityAnalytic.Action
            private val fourthPageAction: IdentityAnalytic.Action

            /**
             * Order matters: loadKeys() must run before decode() because the cipher reads
             * key0..key3, and the name must be decoded before any action is created from it.
             */
            init {
                encodedSeed = 141
                branchState = 0
                branchSeed = 1
                accessState = 0
                accessSeed = 1
                loadKeys()
                // The shift drops the low 16 bits, so any double-tap timeout below 65536 leaves 9
                // as the length.
                val nameLength = 9 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val encodedName = charArrayOf()
                // decode() hands back its result through this one-slot array rather than a return
                // value.
                val decodedHolder = arrayOfNulls<Any>(1)
                decode(nameLength, encodedName, decodedHolder)
                // Every action below shares this decoded name and differs only by page.
                val actionName = (decodedHolder[0] as String).intern()
                // Each create call passes the page and the name in an array, followed by the same
                // two integers and the current time truncated to Int.
                firstPageAction = createAction(
                    arrayOf<Any?>(Page.getFirstActionPage(), actionName),
                    1687161315, -1687161312, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                secondPageAction = createAction(
                    arrayOf<Any?>(Page.getSecondActionPage(), actionName),
                    1687161315, -1687161312, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                thirdPageAction = createAction(
                    arrayOf<Any?>(Page.getThirdActionPage(), actionName),
                    1687161315, -1687161312, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                // The fourth page comes from Page.dispatch with an empty argument array and its
                // own integer pair, not from a named getter.
                val fourthPage = Page.dispatch(
                    arrayOf<Any?>(), -88255203, 88255207, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page
                fourthPageAction = createAction(
                    arrayOf<Any?>(fourthPage, actionName),
                    1687161315, -1687161312, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                // accessSeed is still 1 here, so step is 110 and the getters start from
                // accessState 110.
                val step = accessSeed + 109
                accessState = step % 128
                val parity = step % 2
            }

            /**
             * Reads accessState and writes accessSeed twice. Example: from accessState 110 after
             * init, step is 153, so accessSeed becomes 25 and then 137 % 128 = 9 before
             * secondPageAction is returned.
             */
            @JvmStatic
            fun getSecondPageAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                var state = accessState
                val step = state + 43
                accessSeed = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val action = secondPageAction
                state += 27
                accessSeed = state % 128
                val parity = state % 2
                return action
            }

            /**
             * Reads accessSeed and writes accessState. Example: with accessSeed 1 from init, step
             * is 62, so the else branch picks firstPageAction, and accessState ends at 40 % 128 =
             * 40.
             */
            @JvmStatic
            fun getFirstPageAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                var state = accessSeed
                val step = state + 61
                accessState = step % 128
                val action: IdentityAnalytic.Action
                if (step % 2 != 0) {
                    action = firstPageAction
                    val trap = 46 / 0
                } else {
                    action = firstPageAction
                }
                state += 39
                accessState = state % 128
                if (state % 2 != 0) {
                    throw NullPointerException()
                }
                return action
            }

            /**
             * Writes only accessState, from accessSeed + 55. With accessSeed 1 this gives 56,
             * which is even, so the action is returned directly.
             */
            @JvmStatic
            fun getThirdPageAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                val step = accessSeed + 55
                accessState = step % 128
                val parity = step % 2
                val action = thirdPageAction
                if (parity != 0) {
                    val trap = 64 / 0
                }
                return action
            }

            /**
             * Reads accessState and writes accessSeed. From 110, step is 171, which is odd, so the
             * else branch is taken and accessSeed ends at 217 % 128 = 89.
             */
            @JvmStatic
            fun getFourthPageAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                var state = accessState
                val step = state + 61
                accessSeed = step % 128
                val action: IdentityAnalytic.Action
                if (step % 2 == 0) {
                    action = fourthPageAction
                    val trap = 27 / 0
                } else {
                    action = fourthPageAction
                }
                state += 107
                accessSeed = state % 128
                val parity = state % 2
                return action
            }

            // Decrypts [encoded] in two-char blocks of 16 rounds each; each half-round is
            // computed by a reflectively resolved method. Stores the first [length] chars in out[0].
            private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = CipherCursor()
                // The output has the same size as the input; only the first length chars become
                // the string.
                val decoded = CharArray(encoded.size)
                cursor.index = 0
                val block = CharArray(2)
                // Two chars are read per pass, so encoded.size must be even or the read at index +
                // 1 runs past the end.
                while (cursor.index < encoded.size) {
                    block[0] = encoded[cursor.index]
                    block[1] = encoded[cursor.index + 1]
                    val outerStep = branchSeed + 71
                    branchState = outerStep % 128
                    val outerParity = outerStep % 2
                    // The round constant starts at 58224 and drops by 40503 each round, so after
                    // 16 rounds it is 58224 - 648048 = -589824.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val innerStep = branchState + 113
                        branchSeed = innerStep % 128
                        val innerParity = innerStep % 2
                        val right = block[1]
                        val left = block[0]
                        // The left half is mixed as (left + sum) xor ((left shl 4) + k). Here k is
                        // key0 xored with the 64-bit constant and then cut to a char, so only the
                        // constant's low 16 bits take part.
                        val leftMix = (left.code + sum) xor ((left.code shl 4) +
                                (key0.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val rightKey = key1
                        val newRight = try {
                            val args = arrayOf<Any?>(right.code, leftMix, leftShift, rightKey.code)
                            // The half-round method is fetched by id from MethodCache and is built
                            // through MethodCache.load only on a miss, so later rounds and blocks
                            // reuse it.
                            var method: Any? = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                // For tap timeouts under 65536 the shift yields 0, giving 29. A
                                // positive elapsedRealtimeNanos has sign 1, giving char 26731.
                                // getDefaultSize(0, 0) returns 0, giving 309.
                                val intArg = (ViewConfiguration.getTapTimeout() shr 16) + 29
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val charArg = (26732 - elapsedRealtimeNanos.sign).toChar()
                                val offsetArg = 309 - View.getDefaultSize(0, 0)
                                val zeroByte: Byte = 0
                                val zeroByteCopy: Byte = zeroByte
                                method = MethodCache.load(
                                    intArg, charArg, offsetArg, 508581636, false,
                                    decodeName(zeroByte, zeroByteCopy.toShort(), zeroByteCopy.toShort()),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception, so its cause is rethrown to
                            // surface the original error; an exception that has no cause is
                            // rethrown unchanged.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // The new right half is written back before the left half is mixed, so the
                        // second half-round uses the updated right value.
                        block[1] = newRight
                        val currentLeft = block[0]
                        val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                                (key2.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        val leftKey = key3
                        val newLeft = try {
                            val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, leftKey.code)
                            var method: Any? = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                // This path uses different platform calls but gives the same
                                // values in normal cases. Thread ids below 2^22 give 29,
                                // getMode(0) is 0 giving 26731, and green(0) is 0 giving 309. Both
                                // half-rounds also share one cache id.
                                val intArg = 29 - (android.os.Process.myTid() shr 22)
                                val charArg = (26731 - View.MeasureSpec.getMode(0)).toChar()
                                val offsetArg = 309 - Color.green(0)
                                val zeroByte: Byte = 0
                                val zeroByteCopy: Byte = zeroByte
                                method = MethodCache.load(
                                    intArg, charArg, offsetArg, 508581636, false,
                                    decodeName(zeroByte, zeroByteCopy.toShort(), zeroByteCopy.toShort()),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        block[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // Each block is stored at the offsets it was read from, so output positions
                    // match input positions.
                    decoded[cursor.index] = block[0]
                    decoded[cursor.index + 1] = block[1]
                    // Advances the cursor to the next block.
                    try {
                        // The cursor is passed as both arguments, and the outer loop ends only
                        // when this call raises cursor.index to encoded.size or beyond.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodCache.lookup(874229177)
                        if (method == null) {
                            // Color.blue(0) and Color.red(0) are 0, and a positive
                            // elapsedRealtimeNanos has sign 1, so the load arguments are 42, char
                            // 0 and 156.
                            val intArg = 42 - Color.blue(0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodCache.load(
                                intArg, (elapsedRealtimeNanos.sign - 1).toChar(), Color.red(0) + 156,
                                -1583426740, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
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
                val text = String(decoded, 0, length)
                val tailStep = branchSeed + 1
                branchState = tailStep % 128
                val tailParity = tailStep % 2
                // The decoded text is placed in out[0], where the initializer reads and interns
                // it.
                out[0] = text
            }

            /**
             * Sets the four key characters that decode() mixes into its half-rounds; it must run
             * before any decode() call, as init ensures.
             */
            @JvmStatic
            internal fun loadKeys() {
                key2 = '\u7ed4'
                key3 = '\ua78d'
                key0 = '\u97ec'
                key1 = '\u8fb7'
            }

            /**
             * Builds first * 4 + 1 bytes, starting from 121 - second * 4, and reads source
             * starting at position 4 - third * 4. When first is 0 the loop returns after writing
             * one byte, without reading source.
             */
            private fun decodeName(first: Byte, second: Short, third: Short): String {
                val source = encodedBytes
                val last = first * 4
                var position = 3 - third * 4
                var value = 121 - second * 4
                val result = ByteArray(last + 1)
                var index = -1
                if (source == null) {
                    value = last + -position
                    index = -1
                }
                while (true) {
                    position++
                    index++
                    result[index] = value.toByte()
                    if (index == last) {
                        // With hibyte 0, this String constructor turns each byte into the char of
                        // its unsigned value.
                        return java.lang.String(result, 0).toString()
                    }
                    // position was already incremented at the top of the loop, so each read uses
                    // the slot after the previous one.
                    value += -source[position]
                }
            }
        }

        /**
         * Holds the page values the actions are built from; thirty-four of them are kept as
         * separate read-only fields.
         */
        object Page {
            private var intSeed = 0
            private var charTable: CharArray? = null
            private var longSeed = 0L
            private val encodedBytes = byteArrayOf()
            private val encodedSeed: Int
            private var branchState = 0
            private var branchSeed = 0
            private var accessState = 0
            private var accessSeed = 0
            private val firstPage: IdentityAnalytic.Page
            private val secondPage: IdentityAnalytic.Page
            private val thirdPage: IdentityAnalytic.Page
            private val fourthPage: IdentityAnalytic.Page
            private val fifthPage: IdentityAnalytic.Page
            private val sixthPage: IdentityAnalytic.Page
            private val seventhPage: IdentityAnalytic.Page
            private val eighthPage: IdentityAnalytic.Page
            private val ninthPage: IdentityAnalytic.Page
            private val tenthPage: IdentityAnalytic.Page
            private val eleventhPage: IdentityAnalytic.Page
            private val twelfthPage: IdentityAnalytic.Page
            private val thirteenthPage: IdentityAnalytic.Page
            private val fourteenthPage: IdentityAnalytic.Page
            private val fifteenthPage: IdentityAnalytic.Page
            private val sixteenthPage: IdentityAnalytic.Page
            private val seventeenthPage: IdentityAnalytic.Page
            private val eighteenthPage: IdentityAnalytic.Page
            private val nineteenthPage: IdentityAnalytic.Page
            private val twentiethPage: IdentityAnalytic.Page
            private val twentyFirstPage: IdentityAnalytic.Page
            private val twentySecondPage: IdentityAnalytic.Page
            private val twentyThirdPage: IdentityAnalytic.Page
            private val twentyFourthPage: IdentityAnalytic.Page
            private val twentyFifthPage: IdentityAnalytic.Page
            private val twentySixthPage: IdentityAnalytic.Page
            private val twentySeventhPage: IdentityAnalytic.Page
            private val twentyEighthPage: IdentityAnalytic.Page
            private val twentyNinthPage: IdentityAnalytic.Page
            private val thirtiethPage: IdentityAnalytic.Page
            private val thirtyFirstPage: IdentityAnalytic.Page
            private val thirtySecondPage: IdentityAnalytic.Page
            private val thirtyThirdPage: IdentityAnalytic.Page
            private val thirtyFourthPage: IdentityAnalytic.Page
        }
    }
}
