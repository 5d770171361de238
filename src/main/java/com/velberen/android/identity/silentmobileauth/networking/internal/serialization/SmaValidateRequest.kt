/*
 * Defines two forms of a validation request: Prove, which wraps one string value, and the
 * singleton Melrirel. Each form's toString builds its text from an encoded literal that a private
 * decode turns into a String at call time. Both decode functions call helper methods by
 * reflection: MediaBrowserCompat.CoroutineDebuggingKt looks each helper up, and decodeName
 * supplies part of its name. The members also rewrite per-class counters (flowA, flowB, and
 * cipherFlowA, cipherFlowB inside decode), taking each sum modulo 128 so they stay in 0..127, and
 * some branches depend on the parity of those sums. Melrirel's init must run initTable before
 * decode reads table and tableKey.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.serialization

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsCallbackStubProxy
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Sealed, so a when over it can be exhaustive without an else branch once every subclass is
 * covered.
 */
sealed class SmaValidateRequest {

    /**
     * Holds one string value, and equality and hashing use only that value. Two Prove instances
     * with the same value therefore act as the same key in a map or set.
     */
    class Prove(private val value: String) : SmaValidateRequest() {

        /**
         * Returns the stored value unchanged. The two counter updates around the read only move
         * flowA and never affect the result.
         */
        fun value(): String {
            val flow = flowB
            val entry = flow + 67
            flowA = entry % 128
            val current = value
            val exit = flow + 9
            flowA = exit % 128
            return current
        }

        override fun toString(): String {
            // decode keeps exactly this many chars of its output, so this length sets how much of
            // the decoded prefix appears in the text.
            val length = ImageFormat.getBitsPerPixel(0) + 20
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, encoded, out)
            // intern() returns the pooled instance of the decoded prefix. The result is the
            // prefix, then the raw value, then a closing parenthesis, so value "abc" gives prefix
            // + "abc)".
            val prefix = (out[0] as String).intern()
            val text = StringBuilder(prefix).append(value).append(')').toString()
            // flowA plus 31 is stored into flowB modulo 128. For example, flowA 0 gives 31, which
            // is odd, so the branch below is skipped.
            val flow = flowA + 31
            flowB = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Uses value.hashCode(), matching equals, which compares only value. Equal Prove instances
         * therefore always hash alike.
         */
        override fun hashCode(): Int {
            val entry = flowA + 85
            flowB = entry % 128
            val hash = value.hashCode()
            val exit = flowB + 87
            flowA = exit % 128
            return hash
        }

        /**
         * The identity and type checks come first. A different Prove is equal exactly when its
         * value string equals this one's under String equality.
         */
        override fun equals(other: Any?): Boolean {
            var flow = flowB
            val entry = flow + 113
            flowA = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val same = true
            if (this === other) {
                flow += 87
                flowA = flow % 128
                return if (flow % 2 != 0) false else same
            }
            if (other !is Prove) {
                return false
            }
            if (value != other.value) {
                return false
            }
            return true
        }

        companion object {
            private val nameBytes: ByteArray = byteArrayOf()
            private val nameSeed: Int = 16
            private var cipherFlowA = 0
            private var cipherFlowB = 1
            private var flowA = 0
            private var flowB = 1
            /**
             * Key chars for decode's rounds. keyA and keyC are XORed with a 64-bit constant and
             * cut to their low 16 bits before mixing, while keyB and keyD go to the helper
             * unchanged.
             */
            private var keyA = '\u4ed9'
            private var keyB = '\ued73'
            private var keyC = '\ua5b0'
            private var keyD = '\u0b57'

            // Decrypts an encrypted string literal with a 16-round block cipher whose round function is resolved reflectively.
            private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                // cursor.a indexes both chars and decoded and starts at 0. Nothing else in the
                // loop body changes it, only the reflective call that receives cursor as both
                // arguments, so the loop ends only if that call moves it past chars.size.
                val cursor = ICustomTabsCallbackStubProxy()
                val decoded = CharArray(chars.size)
                cursor.a = 0
                // Holds the two-char pair being transformed; each round rewrites index 1 first and
                // then index 0.
                val block = CharArray(2)
                while (cursor.a < chars.size) {
                    val flow = cipherFlowA + 125
                    cipherFlowB = flow % 128
                    var round: Int
                    // With cipherFlowA 0, flow is 125, which is odd. The else branch then reads
                    // chars[cursor.a] and chars[cursor.a + 1] and runs all 16 rounds starting from
                    // 0.
                    if (flow % 2 == 0) {
                        block[0] = chars[cursor.a]
                        block[1] = chars[0]
                        round = 1
                    } else {
                        block[0] = chars[cursor.a]
                        block[1] = chars[cursor.a + 1]
                        round = 0
                    }
                    // Starts at 58224 and drops by 40503 after each round in Int arithmetic,
                    // giving 58224, then 17721, then -22782. Both half-rounds add it to a char
                    // code.
                    var sum = 58224
                    while (round < 16) {
                        val roundFlow = cipherFlowB + 53
                        cipherFlowA = roundFlow % 128
                        val right = block[1]
                        val left = block[0]
                        // Takes the left code plus sum, XORed with the code shifted left by 4 plus
                        // a key value. toInt keeps the low 32 bits of the XORed long and toChar
                        // keeps the low 16 of those.
                        val mixedLeft = (left.code + sum) xor
                                ((left.code shl 4) + (keyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        // An unsigned shift by 5; for any char code up to 65535 the result is at
                        // most 2047.
                        val shiftedLeft = left.code ushr 5
                        val newRight: Char = try {
                            // The helper is first looked up by a numeric id. Only when that lookup
                            // yields null is it built from two ints, a key char, a second id, a
                            // flag, a name from decodeName and four Int parameter types.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            if (method == null) {
                                val nameStart = 35 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val nameEnd = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 695
                                val distance = PointF.length(0.0f, 0.0f)
                                val nameKeyChar = (10528 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar()
                                val nameOffset: Byte = 0
                                val nameCount: Byte = nameOffset
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameStart, nameEnd, nameKeyChar, 436327759, false,
                                    decodeName(nameOffset, nameCount.toInt(), nameCount),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyD.code) as Char
                        } catch (e: Throwable) {
                            // Rethrows the cause when there is one. An exception raised inside the
                            // helper then reaches the caller directly instead of inside the
                            // InvocationTargetException that Method.invoke wraps it in.
                            throw e.cause ?: e
                        }
                        // The new right char is stored before the second half-round, so that
                        // half-round mixes the new value rather than the old one.
                        block[1] = newRight
                        val currentLeft = block[0]
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        // The second half-round mirrors the first with the roles swapped: the new
                        // right char, keyA in the mix and keyB passed to the helper produce the
                        // new left char.
                        val newLeft: Char = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            if (method == null) {
                                val nameStart = TextUtils.lastIndexOf("", '0') + 36
                                val nameEnd = (ViewConfiguration.getTapTimeout() shr 16) + 695
                                val nameKeyChar = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10528).toChar()
                                val nameOffset: Byte = 0
                                val nameCount: Byte = nameOffset
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameStart, nameEnd, nameKeyChar, 436327759, false,
                                    decodeName(nameOffset, nameCount.toInt(), nameCount),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyB.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        sum -= 40503
                        round++
                        val exitFlow = cipherFlowA + 47
                        cipherFlowB = exitFlow % 128
                    }
                    // After all rounds the pair is written back at the positions it was read from,
                    // so decoded keeps the input's layout.
                    decoded[cursor.a] = block[0]
                    decoded[cursor.a + 1] = block[1]
                    try {
                        // A per-pass helper with two Any parameters that receives cursor as both
                        // arguments. It is resolved the same way as the round helper, but with its
                        // own id.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                        if (method == null) {
                            val nameStart = ImageFormat.getBitsPerPixel(0) + 26
                            val uptime = SystemClock.uptimeMillis()
                            val nameEnd = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1808
                            val nameKeyChar = (TextUtils.indexOf("", '0') + 1).toChar()
                            val nameOffset: Byte = 1
                            val nameCount = (nameOffset - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart, nameEnd, nameKeyChar, -301187311, false,
                                decodeName(nameOffset, nameCount.toInt(), nameCount),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars become the result, so length must not exceed
                // chars.size. Any decoded chars beyond length are dropped.
                out[0] = String(decoded, 0, length)
            }

            // Builds the name of a reflectively resolved helper method.
            private fun decodeName(start: Byte, offset: Int, count: Byte): String {
                // Writes count * 3 + 1 bytes. The first byte is start + 98, and each later one
                // adds nameBytes[index], with index running upward from 4 - 3 * offset. With start
                // 0, offset 0 and count 0, last is 0, so a single byte of 98 is returned and
                // nameBytes is never read.
                val source = nameBytes
                var value = start + 98
                var index = 3 - offset * 3
                val last = count * 3
                val bytes = ByteArray(last + 1)
                var position: Int
                if (source == null) {
                    value = last + index
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = value.toByte()
                    index++
                    val next = position + 1
                    if (position == last) {
                        // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                        // the bytes convert one to one and negative bytes become chars 128..255.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += source[index]
                    position = next
                }
            }
        }
    }

    /**
     * A singleton form with no data. Its text comes only from its decoded literal, and its table,
     * key and counters are separate from Prove's.
     */
    object Melrirel : SmaValidateRequest() {
        /**
         * Set by initTable and read by decode. table supplies the substitution chars, and
         * tableKey, passed through a helper, gives the width that turns two coordinates into one
         * table index.
         */
        private var tableKey: Char = '\u0000'
        private var table: CharArray? = null
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 191
        private var cipherFlowA = 0
        private var cipherFlowB = 1
        private var flowA = 0
        private var flowB = 1

        /**
         * initTable runs first, so table and tableKey are set before any toString can reach
         * decode.
         */
        init {
            initTable()
            val flow = flowB + 25
            flowA = flow % 128
            if (flow % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decrypts an encrypted string literal with a digraph substitution over the lookup table.
        private fun decode(length: Int, shift: Byte, chars: CharArray, out: Array<Any?>) {
            // Passed to the pair helpers, which are given state several times. decode uses
            // ICustomTabsCallbackStub as the current pair position and reads the other fields as
            // coordinates for table indexes.
            val state = ICustomTabsService()
            var lookup = table
            // When a table is present, each entry goes through a one-Int helper into a fresh copy,
            // and decode uses that copy. The table field itself keeps its stored chars.
            if (lookup != null) {
                val flow = cipherFlowB + 55
                cipherFlowA = flow % 128
                val size: Int
                val copy: CharArray
                if (flow % 2 != 0) {
                    size = lookup.size
                    copy = CharArray(size)
                } else {
                    size = lookup.size
                    copy = CharArray(size)
                }
                for (index in 0 until size) {
                    val encoded = lookup[index]
                    val plain: Char = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameStart = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 41
                            val nameEnd = 1217 - TextUtils.indexOf("", '0', 0, 0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameKeyChar = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                            val size2 = nameBytes.size.toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart, nameEnd, nameKeyChar, 1453215924, false,
                                decodeName(0, size2.toInt(), (size2 - 5).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[index] = plain
                }
                lookup = copy
            }
            val keyChar = tableKey
            // Comes from passing tableKey's code through the same one-Int helper used on the table
            // entries. It multiplies the first coordinate of every index and is the modulus when a
            // second coordinate wraps.
            val width: Char = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameStart = 41 - View.combineMeasuredStates(0, 0)
                    val nameEnd = (ViewConfiguration.getEdgeSlop() shr 16) + 1218
                    val nameKeyChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val size = nameBytes.size.toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameStart, nameEnd, nameKeyChar, 1453215924, false,
                        decodeName(0, size.toInt(), (size - 5).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one char without a partner. In the else branch that last char
            // is decoded alone by subtracting shift, and pairEnd becomes length - 1. For example,
            // length 7 decodes index 6 alone and pairs over 0..5.
            if (length % 2 != 0) {
                val flow = cipherFlowA + 47
                cipherFlowB = flow % 128
                if (flow % 2 == 0) {
                    pairEnd = length + 80
                    decoded[pairEnd] = (chars[pairEnd].code shl shift.toInt()).toChar()
                } else {
                    pairEnd = length - 1
                    decoded[pairEnd] = (chars[pairEnd].code - shift).toChar()
                }
            } else {
                pairEnd = length
            }
            // Pairs are processed only when at least two chars remain. ICustomTabsCallbackStub
            // starts at 0 and steps by two up to pairEnd.
            if (pairEnd > 1) {
                val flow = cipherFlowA + 27
                cipherFlowB = flow % 128
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    state.CoroutineDebuggingKt = chars[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = chars[state.ICustomTabsCallbackStub + 1]
                    // A pair of two equal chars skips the table and subtracts shift from both. For
                    // example, two chars of code 107 with shift 5 become 102 each.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        val sameFlow = cipherFlowA + 91
                        cipherFlowB = sameFlow % 128
                        decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                        decoded[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                    } else {
                        // Otherwise a thirteen-argument helper, given state and width, returns a
                        // value. Comparing it with state.ICustomTabsService picks one of three
                        // ways to place the pair.
                        val column: Int = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameStart = 23 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val nameEnd = (android.os.Process.myPid() shr 22) + 1926
                                val nameKeyChar = ((ViewConfiguration.getTouchSlop() shr 8) + 4345).toChar()
                                val nameOffset: Byte = 0
                                val nameCount = (nameOffset + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameStart, nameEnd, nameKeyChar, -1009003530, false,
                                    decodeName(nameOffset.toInt(), nameCount.toInt(), (-nameCount).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the match case, the first char's index comes from another helper and
                        // the second's is ArtificialStackFrames * width + ICustomTabsService. For
                        // example, width 5, ArtificialStackFrames 2 and ICustomTabsService 3 give
                        // index 13.
                        if (column == state.ICustomTabsService) {
                            val first: Int = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameStart = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 68
                                    val nameEnd = 1150 - ExpandableListView.getPackedPositionGroup(0L)
                                    val nameKeyChar = (Color.green(0) + 41096).toChar()
                                    val nameOffset: Byte = 0
                                    val nameCount: Byte = nameOffset
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        nameStart, nameEnd, nameKeyChar, -423821741, false,
                                        decodeName(nameOffset.toInt(), nameCount.toInt(), (nameCount - 1).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = lookup!![first]
                            decoded[state.ICustomTabsCallbackStub + 1] = lookup[second]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // When state.a equals ArtificialStackFrames, both second coordinates
                            // step back by one with wraparound, as (c + width - 1) % width. With
                            // width 5, 0 becomes 4 and 3 becomes 2.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                            state.ICustomTabsService = (state.ICustomTabsService + width.code - 1) % width.code
                            val first = state.a * width.code + state.ICustomTabsCallbackStubProxy
                            val second = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = lookup!![first]
                            decoded[state.ICustomTabsCallbackStub + 1] = lookup[second]
                        } else {
                            // In the remaining case the two second coordinates swap between the
                            // chars: the first takes ICustomTabsService and the second takes
                            // ICustomTabsCallbackStubProxy.
                            val first = state.a * width.code + state.ICustomTabsService
                            val second = state.ArtificialStackFrames * width.code + state.ICustomTabsCallbackStubProxy
                            decoded[state.ICustomTabsCallbackStub] = lookup!![first]
                            decoded[state.ICustomTabsCallbackStub + 1] = lookup[second]
                        }
                    }
                    state.ICustomTabsCallbackStub += 2
                }
            }
            var index = 0
            while (index < length) {
                // As the last step, every decoded char, paired or not, is XORed with the same
                // 16-bit mask. decoded holds only masked values until this loop ends.
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
                index++
                val flow = cipherFlowB + 35
                cipherFlowA = flow % 128
            }
            // The whole array becomes the string, so its length equals the length argument.
            out[0] = String(decoded)
        }

        /**
         * Replaces both table fields. decode reads them on every call, so calling this again
         * changes what later decodes use.
         */
        @JvmStatic
        internal fun initTable() {
            table = charArrayOf()
            tableKey = '\ucfc9'
        }

        /**
         * The parity of flowB + 63 picks between two encoded literals. For example, flowB 1 gives
         * 64, which is even, so the second branch runs.
         */
        override fun toString(): String {
            val flow = flowB + 63
            flowA = flow % 128
            val decoded: Any?
            if (flow % 2 != 0) {
                val length = 35 - ViewConfiguration.getTapTimeout() % 104
                // Color.rgb(0, 0, 1) is the Int -16777215, so 16777221 divided by it truncates to
                // -1, and shift becomes -1.
                val shift = (16777221 / Color.rgb(0, 0, 1)).toByte()
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, shift, encoded, out)
                decoded = out[0]
            } else {
                // The tap timeout shifted right by 16 is 0 for any timeout under 65536 ms, giving
                // length 6.
                val length = (ViewConfiguration.getTapTimeout() shr 16) + 6
                // Color.rgb(0, 0, 0) is the Int -16777216, so adding 16777221 gives shift 5.
                val shift = (Color.rgb(0, 0, 0) + 16777221).toByte()
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, shift, encoded, out)
                decoded = out[0]
            }
            val text = (decoded as String).intern()
            val exitFlow = flowA + 27
            flowB = exitFlow % 128
            if (exitFlow % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Returns a fixed constant because the object carries no data to hash.
         */
        override fun hashCode(): Int {
            var flow = flowB
            val check = flow + 75
            flowA = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            flow += 29
            flowA = flow % 128
            if (flow % 2 != 0) {
                throw NullPointerException()
            }
            return 189482533
        }

        override fun equals(other: Any?): Boolean {
            var result = true
            // An identical reference returns true at once. For anything else the result comes from
            // the parity of flowB + 77.
            if (this === other) {
                val flow = flowB + 19
                flowA = flow % 128
                return true
            }
            if (other !is Melrirel) {
                var flow = flowB
                val check = flow + 77
                flowA = check % 128
                if (check % 2 == 0) {
                    result = false
                }
                flow += 73
                flowA = flow % 128
            }
            return result
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(count: Int, offset: Int, start: Byte): String {
            // Writes count * 2 + 1 bytes. The first byte is 121 - offset * 2, and each later one
            // subtracts nameBytes[index], with index starting at start + 5. For the call with
            // count 0, offset 1 and start -1, last is 0, so the single byte 119 is returned
            // without reading nameBytes.
            var index = start + 4
            var value = 121 - offset * 2
            val last = count * 2
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -source[index]
            }
        }
    }
}
