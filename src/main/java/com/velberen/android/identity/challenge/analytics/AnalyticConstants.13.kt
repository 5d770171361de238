/*
 * Exposes IdentityAnalytic.Action values through dispatch and declares IdentityAnalytic.Page
 * fields, with text rebuilt from encoded characters at run time. In Action, initDecodeKeys fills
 * the key fields. decodeChars and decodePairs read those fields and the shared
 * flowCounter/flowToggle pair, and write their result to out[0]. Each helper they call goes
 * through the same steps: MethodCache.lookup by numeric id, MethodCache.resolve on a null result,
 * then a static reflective invoke. Page keeps its own decoding state and thirteen Page values.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

import java.lang.reflect.Method

import runtime.CharCursor
import runtime.MethodCache
import runtime.PairCursor

/**
 * Holds no state of its own; every field lives in the nested objects.
 */
object AnalyticConstants {

    object EnterYourCode {

        /**
         * Singleton, so its key fields and flow counters are shared by every call to its decoders.
         */
        object Action {
            /**
             * Being lateinit, reading it before initDecodeKeys assigns it throws
             * UninitializedPropertyAccessException, so initDecodeKeys must run before decodeChars;
             * decodeChars reads indices offset through offset + length - 1.
             */
            private lateinit var encodedChars: CharArray
            /**
             * Passed as the third argument to the per-char mixing helper in decodeChars.
             */
            private var charKey: Long = 0L
            private var secondKey: Char = '\u0000'
            private var secondKeyMask: Char = '\u0000'
            /**
             * Mask and key for the first half of each decodePairs round.
             */
            private var firstKeyMask: Char = '\u0000'
            private var firstKey: Char = '\u0000'
            /**
             * Read by decodeName, starting one past its computed start index.
             */
            private val decodeTable = byteArrayOf()
            /**
             * Both counters are shared by decodeChars and decodePairs and are kept in 0..127 by
             * the % 128 updates, so which branch a call takes depends on earlier calls.
             */
            private var flowCounter: Int = 0
            private var flowToggle: Int = 0
            private val firstAction: IdentityAnalytic.Action
            private val secondAction: IdentityAnalytic.Action
            private val thirdAction: IdentityAnalytic.Action
            private val fourthAction: IdentityAnalytic.Action
            private val fifthAction: IdentityAnalytic.Action

            // Decodes `length` chars of encodedChars starting at `offset`; the result is stored in out[0].
            @JvmStatic
            private fun decodeChars(length: Int, seed: Char, offset: Int, out: Array<Any?>) {
                val parityCheck = 2 % 2
                // Nothing in this loop increments cursor.index; the reflective call with id
                // -884541510 receives the cursor and is what moves it, so the loop ends only
                // because of that call.
                val cursor = CharCursor()
                // One Long per output char, filled in the first pass and narrowed to chars in the
                // second.
                val mixedValues = LongArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    val encoded = encodedChars[offset + position]
                    val scrambled: Long
                    try {
                        var method = MethodCache.lookup(1596767048)
                        if (method == null) {
                            method = MethodCache.resolve(
                                View.getDefaultSize(0, 0) + 40,
                                (59335 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                52 - (KeyEvent.getMaxKeyCode() shr 16), -894843459, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // A null receiver means a static method; its single Int parameter takes
                        // the char's code, and the result must be a Long or the cast throws.
                        scrambled = (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the helper's own exception to callers.
                        throw e.cause ?: e
                    }
                    // The mixed value depends on the scrambled char, its position, charKey and the
                    // seed, so the same encoded char decodes differently at different positions.
                    val positionValue = position.toLong()
                    val key = charKey
                    val mixedValue: Long
                    try {
                        var method = MethodCache.lookup(-547069756)
                        if (method == null) {
                            val nameLength = 34 - TextUtils.getOffsetBefore("", 0)
                            val nameKey = (10886 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
                            val nameOffset = Color.blue(0) + 1665
                            val zero = 0.toByte()
                            val zeroCopy = zero
                            // Both decodeName arguments are zero here, so its length is 1 - 0 * 4
                            // = 1 and it returns after one byte without reading decodeTable.
                            method = MethodCache.resolve(
                                nameLength, nameKey, nameOffset, 1256267313, false,
                                decodeName(zero.toShort(), zeroCopy, zeroCopy.toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        // Argument order must match the declared parameter types Long, Long, Long,
                        // Int.
                        mixedValue = (method as Method).invoke(null, scrambled, positionValue, key, seed.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixedValues[position] = mixedValue
                    try {
                        // Receives the cursor for both parameters and advances its index for the
                        // next char.
                        var method = MethodCache.lookup(-884541510)
                        if (method == null) {
                            method = MethodCache.resolve(
                                Color.argb(0, 0, 0, 0) + 26,
                                View.MeasureSpec.getSize(0).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 2175, 1589872975, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // The parity of flowCounter + 87 picks the path, and the value mod 128 goes to
                    // flowToggle; from flowCounter = 0, branch is 87, which is odd, so flowToggle
                    // becomes 87.
                    val branch = flowCounter + 87
                    flowToggle = branch % 128
                    if (branch % 2 == 0) {
                        chars[cursor.index] = mixedValues[cursor.index].toInt().toChar()
                        try {
                            var method = MethodCache.lookup(-884541510)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodCache.resolve(
                                    zoomControlsTimeout.compareTo(0L) + 25,
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 2175, 1589872975, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val crash = 36 / 0
                    } else {
                        // Stores the narrowed char, then lets the reflective helper advance the
                        // cursor.
                        chars[cursor.index] = mixedValues[cursor.index].toInt().toChar()
                        try {
                            var method = MethodCache.lookup(-884541510)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    26 - (ViewConfiguration.getTapTimeout() shr 16),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    2175 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    1589872975, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Continuing the example, 87 + 31 = 118, so flowCounter becomes 118 for the
                    // next char or the next decoder call.
                    val next = flowToggle + 31
                    flowCounter = next % 128
                    val nextParity = next % 2
                }
                // out must have at least one slot; the caller reads the decoded string from
                // out[0].
                out[0] = String(chars)
            }

            // Decodes `input` two chars at a time in 16 rounds; the first `length` chars are stored in out[0].
            @JvmStatic
            private fun decodePairs(length: Int, input: CharArray, out: Array<Any?>) {
                val parityCheck = 2 % 2
                // As in decodeChars, the index is moved only by the reflective call with id
                // 874229177, here one pair per step.
                val cursor = PairCursor()
                // Each step reads input[index] and input[index + 1], so input.size must be even.
                val decoded = CharArray(input.size)
                cursor.index = 0
                val pair = CharArray(2)
                while (cursor.index < input.size) {
                    val branch = flowCounter + 113
                    flowToggle = branch % 128
                    val branchParity = branch % 2
                    // Round constant: it starts at 58224 and drops by 40503 per round in Int
                    // arithmetic, so it reaches 17721 after round one and -22782 after round two.
                    var sum = 58224
                    var round: Int
                    if (branchParity == 0) {
                        pair[0] = input[cursor.index]
                        pair[0] = input[cursor.index]
                        round = 1
                    } else {
                        pair[0] = input[cursor.index]
                        pair[1] = input[cursor.index + 1]
                        round = 0
                    }
                    // Each round first updates pair[1] from pair[0], then pair[0] from the new
                    // pair[1].
                    while (round < 16) {
                        val step = flowToggle + 25
                        flowCounter = step % 128
                        val stepParity = step % 2
                        val high = pair[1]
                        val low = pair[0]
                        // The mask term is truncated to Int and then to Char, so only the low 16
                        // bits of the xor reach the sum.
                        val mixLow = (low.code + sum) xor ((low.code shl 4)
                                + (firstKeyMask.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                        // Unsigned shift, so the low char's bits move down without sign extension.
                        val shiftLow = low.code ushr 5
                        val keyLow = firstKey
                        val newHigh: Char
                        try {
                            var method = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val nameLength = 29 - (android.os.Process.myTid() shr 22)
                                val nameKey = (26730 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                val nameOffset = 309 - TextUtils.getOffsetAfter("", 0)
                                val one = 1.toByte()
                                val zero = (one - 1).toByte()
                                method = MethodCache.resolve(
                                    nameLength, nameKey, nameOffset, 508581636, false,
                                    decodeName(one.toShort(), zero, zero.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            // Combines the old high char with both derived values and firstKey;
                            // the helper must return a Char.
                            newHigh = (method as Method).invoke(null, high.code, mixLow, shiftLow, keyLow.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Written back before the second half, so the low update uses the new high
                        // value.
                        pair[1] = newHigh
                        val currentLow = pair[0]
                        // Same shape as the first half, using secondKeyMask and the updated high
                        // char.
                        val mixHigh = (newHigh.code + sum) xor ((newHigh.code shl 4)
                                + (secondKeyMask.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                        val shiftHigh = newHigh.code ushr 5
                        val keyHigh = secondKey
                        val newLow: Char
                        try {
                            var method = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val nameLength = (android.os.Process.myTid() shr 22) + 29
                                val nameKey = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 26731).toChar()
                                val nameOffset = 309 - KeyEvent.getDeadChar(0, 0)
                                val one = 1.toByte()
                                val zero = (one - 1).toByte()
                                method = MethodCache.resolve(
                                    nameLength, nameKey, nameOffset, 508581636, false,
                                    decodeName(one.toShort(), zero, zero.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            // Same helper id as the first half, this time keyed by secondKey.
                            newLow = (method as Method).invoke(null, currentLow.code, mixHigh, shiftHigh, keyHigh.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = newLow
                        // Subtracted after both halves, so every half of a round sees the same
                        // constant.
                        sum -= 40503
                        round++
                        val nextStep = flowToggle + 23
                        flowCounter = nextStep % 128
                        val nextStepParity = nextStep % 2
                    }
                    // Only the state after all rounds is stored, at the pair's own two positions.
                    decoded[cursor.index] = pair[0]
                    decoded[cursor.index + 1] = pair[1]
                    try {
                        // Advances the cursor to the next pair; any failure inside the helper is
                        // rethrown unwrapped below.
                        var method = MethodCache.lookup(874229177)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.resolve(
                                zoomControlsTimeout.compareTo(0L) + 41,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                155 - KeyEvent.getModifierMetaStateMask().toByte(), -1583426740, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps only the first `length` chars, so length must not exceed input.size; with
                // length 5 and a six-char input, the sixth char is dropped.
                val text = String(decoded, 0, length)
                val finalStep = flowToggle + 21
                flowCounter = finalStep % 128
                val finalParity = finalStep % 2
                out[0] = text
            }

            @JvmStatic
            internal fun initDecodeKeys() {
                encodedChars = charArrayOf()
                charKey = -7906093957831360020L
                secondKeyMask = '\u3be3'
                secondKey = '\u41f7'
                firstKeyMask = '\u0fb3'
                firstKey = '\uca8c'
            }

            /**
             * Passes empty arguments, two fixed ids that sum to 0, and the current time truncated
             * to Int; the cast throws ClassCastException if dispatch returns anything other than
             * an Action.
             */
            @JvmStatic
            fun resolveAction(): IdentityAnalytic.Action {
                return dispatch(
                    arrayOf<Any?>(),
                    -477157524,
                    477157524,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
            }

            /**
             * Same call shape as resolveAction, but this id pair sums to 1.
             */
            @JvmStatic
            fun lookupAction(): IdentityAnalytic.Action {
                return dispatch(
                    arrayOf<Any?>(),
                    374292162,
                    -374292161,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
            }

            // Builds a short name from decodeTable and the given seeds.
            @JvmStatic
            private fun decodeName(base: Short, lengthSeed: Byte, offsetSeed: Short): String {
                // Worked case with all seeds zero: index = 3, value = 99, length = 1; with base 1,
                // value becomes 1 * 22 + 99 = 121 and length is still 1.
                var index = 3 - offsetSeed * 4
                val table = decodeTable
                var value = base * 22 + 99
                val length = 1 - lengthSeed * 4
                // length is 1 - lengthSeed * 4, so a lengthSeed of 1 or more gives a negative size
                // and ByteArray throws NegativeArraySizeException.
                val bytes = ByteArray(length)
                var written: Int
                if (table == null) {
                    value = -value + index
                    written = 0
                } else {
                    written = 0
                }
                // Writes the current value first and returns once the written count reaches
                // length, so with length 1 the table is never indexed.
                while (true) {
                    val next = written + 1
                    bytes[written] = value.toByte()
                    if (next == length) {
                        // The two-argument java.lang.String constructor uses 0 as the high byte of
                        // each char, so every char falls in 0..255.
                        return java.lang.String(bytes, 0).toString()
                    }
                    // Each further byte subtracts the next table entry from the running value, so
                    // each byte depends on all earlier ones.
                    index++
                    value = -table[index] + value
                    written = next
                }
            }
        }

        /**
         * Holds its own seeds, flags, key, encoded chars and flow counters, separate from
         * Action's, plus thirteen Page values.
         */
        object Page {
            private var offsetSeed: Int = 0
            private var firstFlag: Boolean = false
            private var charKey: Long = 0L
            private var secondFlag: Boolean = false
            /**
             * As with Action's copy, reading it before assignment throws
             * UninitializedPropertyAccessException.
             */
            private lateinit var encodedChars: CharArray
            private val decodeTable = byteArrayOf()
            private val decodeBase: Int
            /**
             * These counters are this object's own, so updates in Action's decoders do not change
             * them.
             */
            private var flowCounter: Int = 0
            private var flowToggle: Int = 0
            private var auxSeed: Int = 0
            private var auxOffset: Int = 0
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
        }
    }
}
