/*
 * Holds one Double and four Long values as an immutable record, with value-based equals, hashCode
 * and toString. Instances are made through the nested Builder, whose setters and build all go
 * through one static dispatch that picks a handler from the sum of two integer arguments. Getters,
 * hashCode, equals and the builder handlers all read and rewrite counters kept in companion
 * objects, so every instance and every builder shares that state. toString gets its labels from
 * decode, which runs a sixteen-round transform over pairs of chars using functions looked up by
 * reflection.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The constructor parameters are copied into private fields, and nothing in the class reassigns
 * them after construction.
 */
class BenchmarkFingerprint (
    scale: Double,
    first: Long,
    second: Long,
    third: Long,
    fourth: Long,
) {
    /**
     * equals, hashCode, toString and the companion helpers read these fields directly, so they
     * never touch the public getters or their counter updates.
     */
    private val scaleValue: Double = scale
    private val firstValue: Long = first
    private val secondValue: Long = second
    private val thirdValue: Long = third
    private val fourthValue: Long = fourth

    /**
     * dispatch ignores its last three arguments and always calls readScale, which reads scaleValue
     * from the instance passed in the array; the boxed result is then cast back to Double.
     */
    val scale: Double
        get() = dispatch(arrayOf<Any?>(this), -1872343332, 1872343332, System.identityHashCode(this)) as Double

    val first: Long
        get() {
            // branchCount and callCount live in the companion, so a call on any instance moves
            // them. With branchCount at 0, callCount becomes 83 and then 67; 67 is odd, so
            // firstValue is returned.
            val count = branchCount
            callCount = (count + 83) % 128
            val value = firstValue
            val next = count + 67
            callCount = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    val second: Long
        get() {
            // With branchCount at 0, next is 79, which is odd, so secondValue is returned and
            // callCount is left at 79.
            val count = branchCount
            callCount = (count + 5) % 128
            val value = secondValue
            val next = count + 79
            callCount = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    val third: Long
        get() {
            // This getter reads callCount and writes branchCount first. With callCount at 1,
            // branchCount becomes 114 and next is 143, so callCount becomes 15; 143 is odd, so
            // thirdValue is returned.
            val step = callCount + 113
            branchCount = step % 128
            val value = thirdValue
            val next = branchCount + 29
            callCount = next % 128
            if (next % 2 == 0) {
                7 / 0
            }
            return value
        }

    val fourth: Long
        get() {
            // With callCount at 1, branchCount becomes 96 and next is 129, which leaves callCount
            // at 1; 129 is odd, so fourthValue is returned.
            val step = callCount + 95
            branchCount = step % 128
            val value = fourthValue
            val next = branchCount + 33
            callCount = next % 128
            if (next % 2 == 0) {
                65 / 0
            }
            return value
        }

    /**
     * The text is built as a decoded label followed by each field in turn, scale first and fourth
     * last, then a closing parenthesis. Each label length is a constant adjusted by a platform
     * query.
     */
    override fun toString(): String {
        val prefixLength = 32 - TextUtils.getCapsMode("", 0, 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixLength, charArrayOf(), prefixOut)
        // intern returns the pooled instance of the decoded label, so equal labels share one
        // String object.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(scaleValue)

        val firstLabelLength = 19 - Gravity.getAbsoluteGravity(0, 0)
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstLabelLength, charArrayOf(), firstOut)
        builder.append((firstOut[0] as String).intern()).append(firstValue)

        val secondLabelLength = 22 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondLabelLength, charArrayOf(), secondOut)
        builder.append((secondOut[0] as String).intern()).append(secondValue)

        val thirdLabelLength = 20 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val thirdOut = arrayOfNulls<Any>(1)
        decode(thirdLabelLength, charArrayOf(), thirdOut)
        builder.append((thirdOut[0] as String).intern()).append(thirdValue)

        val threadTime = SystemClock.currentThreadTimeMillis()
        // The thread time is reduced to its sign, -1, 0 or 1, and that sign is subtracted from 18
        // to give the label length.
        val fourthLabelLength = 18 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val fourthOut = arrayOfNulls<Any>(1)
        decode(fourthLabelLength, charArrayOf(), fourthOut)
        val text = builder.append((fourthOut[0] as String).intern()).append(fourthValue).append(')').toString()

        val next = branchCount + 79
        callCount = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The fields are combined in the order scale, first, second, third, fourth, each step
     * multiplying the running total by 31. For example, if every field hash is 1, the result is
     * 923521 + 29791 + 961 + 31 + 1 = 954305. Long.hashCode folds the upper 32 bits into the lower
     * ones.
     */
    override fun hashCode(): Int {
        val step = callCount + 19
        branchCount = step % 128
        val scaleHash = scaleValue.hashCode()
        val firstHash = firstValue.hashCode()
        val secondHash = secondValue.hashCode()
        val thirdHash = thirdValue.hashCode()
        val result = fourthValue.hashCode() + (thirdHash + (secondHash + (firstHash + scaleHash * 31) * 31) * 31) * 31
        // With callCount at 1, next is 70, which is even, so the hash is returned.
        val next = callCount + 69
        branchCount = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Fields are compared in declaration order and the first mismatch decides the result. Of the
     * paths through this method, only the one for non-BenchmarkFingerprint arguments and the ones
     * for mismatched second, third and fourth values update a counter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BenchmarkFingerprint) {
            val step = branchCount + 119
            callCount = step % 128
            return false
        }
        val rhs = other
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects keep equal hashes.
        if (this.scaleValue.compareTo(rhs.scaleValue) != 0) return false
        if (this.firstValue != rhs.firstValue) return false
        if (this.secondValue != rhs.secondValue) {
            val step = branchCount + 15
            callCount = step % 128
            return if (step % 2 != 0) false else true
        }
        if (this.thirdValue != rhs.thirdValue) {
            val step = branchCount + 59
            callCount = step % 128
            return false
        }
        if (this.fourthValue != rhs.fourthValue) {
            val step = callCount + 79
            branchCount = step % 128
            return false
        }
        return true
    }

    companion object {
        /**
         * decodeName only indexes this array when it must produce more than one byte; a null table
         * shifts the start index and the first byte value.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private const val NAME_BASE = 61

        /**
         * These counters are shared across all instances, and nothing synchronizes them. After
         * each non-negative update they stay in 0..127 because of the % 128.
         */
        private var decodeBranch = 0
        private var decodeCount = 1
        private var branchCount = 0
        private var callCount = 1

        /**
         * decode uses keyA and keyC only after XOR with a 64-bit constant and truncation to a
         * Char. keyB and keyD are passed as they are.
         */
        private var keyA: Char = '\u9478'
        private var keyB: Char = '\u56bb'
        private var keyC: Char = '\u0bd6'
        private var keyD: Char = '\u2ded'

        /**
         * args[0] must be a BenchmarkFingerprint. With callCount at 1, step is 38, which is even,
         * so the scale is returned without reaching the division.
         */
        private fun readScale(args: Array<Any?>): Any? {
            val target = args[0] as BenchmarkFingerprint
            val step = callCount + 37
            branchCount = step % 128
            val value = target.scaleValue
            if (step % 2 != 0) {
                68 / 0
            }
            return value
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, identity: Int): Any? {
            return readScale(args)
        }

        // Decodes a two-chars-per-block encoded string; the round function and the cursor
        // advance are looked up reflectively.
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The cursor's field a is the read position. Inside the loop it changes only through
            // the reflective call at the end of each pass, which receives the cursor.
            val cursor = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            cursor.a = 0
            // Each pass reads encoded[a] and encoded[a + 1], so encoded needs an even length for
            // the last pass to stay in bounds.
            val block = CharArray(2)
            while (cursor.a < encoded.size) {
                val countStep = decodeCount + 9
                decodeBranch = countStep % 128
                block[0] = encoded[cursor.a]
                block[1] = encoded[cursor.a + 1]
                // sum falls by 40503 in every round, so after the sixteen rounds of one pair it
                // has gone from 58224 to 58224 - 16 * 40503 = -589824. It restarts at 58224 for
                // the next pair.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = block[1]
                    val low = block[0]
                    // The low char is mixed with the running sum and with itself shifted left by 4
                    // plus the processed keyC; this and the low char shifted right by 5 feed the
                    // update of the high char.
                    val mixLow = (low.code + sum) xor
                            ((low.code shl 4) + (keyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftLow = low.code ushr 5
                    val lowKey = keyD
                    // The looked-up method takes four ints and returns the new high char. It gets
                    // the old high char, the two mixed terms and keyD.
                    val newHigh = try {
                        val args = arrayOf<Any?>(high.code, mixLow, shiftLow, lowKey.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        // When the single-argument lookup yields null, the seven-argument form is
                        // called with two bounds, a char key, an id, a flag, a name from
                        // decodeName and the parameter types for four ints.
                        if (method == null) {
                            val nameStart = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35
                            val nameEnd = (ViewConfiguration.getEdgeSlop() shr 16) + 695
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val nameKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 10527).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameEnd, nameKey, 436327759, false,
                                    decodeName(zero, zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing its cause surfaces the original,
                        // and any other Throwable is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    block[1] = newHigh
                    val current = block[0]
                    // The low char is updated the same way, using the new high char, the processed
                    // keyA and keyB, so the two halves must be updated in this order.
                    val mixHigh = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftHigh = newHigh.code ushr 5
                    val highKey = keyB
                    val newLow = try {
                        val args = arrayOf<Any?>(current.code, mixHigh, shiftHigh, highKey.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val nameStart = 35 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val length0 = PointF.length(0.0f, 0.0f)
                            val nameEnd = 695 - (if (length0 > 0.0f) 1 else if (length0 == 0.0f) 0 else -1)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val nameKey = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 10527).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameEnd, nameKey, 436327759, false,
                                    decodeName(zero, zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                    round++
                }
                // After the sixteen rounds, the transformed pair is written back at the same
                // position it was read from.
                decoded[cursor.a] = block[0]
                decoded[cursor.a + 1] = block[1]
                try {
                    // The cursor is passed as both arguments, and the resolved method takes two
                    // Object parameters.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val nameStart = TextUtils.indexOf("", "") + 25
                        val nameEnd = TextUtils.indexOf("", "") + 1809
                        val nameKey = (-1 - TextUtils.indexOf("", '0')).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameEnd, nameKey, -301187311, false,
                                decodeName(zero, one.toInt(), one - 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length decoded chars form the result, so length must not exceed
            // encoded.size.
            val text = String(decoded, 0, length)
            val endStep = decodeCount + 51
            decodeBranch = endStep % 128
            out[0] = text
        }

        /**
         * The byte count is 1 - 2 * half, so every call here, with half at 0, makes one byte and
         * returns before reading nameTable. Longer results add one table delta per extra byte,
         * starting at index start * 4 + 4. String(bytes, 0) uses 0 as the high byte of every char.
         */
        private fun decodeName(start: Byte, base: Int, half: Int): String {
            val size = 1 - half * 2
            val table = nameTable
            var index = start * 4 + 4
            var value = base + 98
            val bytes = ByteArray(size)
            var position = 0
            if (table == null) {
                index++
                value += size
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    return java.lang.String(bytes, 0).toString()
                }
                val step = table!![index]
                index++
                value += step
                position = next
            }
        }
    }

    /**
     * Fields start at zero, so any part never set builds as 0 or 0.0. Setters return Unit, so
     * calls cannot be chained.
     */
    class Builder {
        private var fourthValue: Long = 0
        private var firstValue: Long = 0
        private var thirdValue: Long = 0
        private var scaleValue: Double = 0.0
        private var secondValue: Long = 0

        /**
         * -138114506 + 138114508 = 2, so dispatch routes this to applyFourth.
         */
        fun setFourth(value: Long) {
            dispatch(arrayOf<Any?>(this, java.lang.Long.valueOf(value)), -138114506, 138114508,
                    System.identityHashCode(this))
        }

        /**
         * -98854045 + 98854050 = 5, which routes to applyScale.
         */
        fun setScale(value: Double) {
            dispatch(arrayOf<Any?>(this, java.lang.Double.valueOf(value)), -98854045, 98854050,
                    System.identityHashCode(this))
        }

        /**
         * 11003202 - 11003199 = 3, which routes to applySecond.
         */
        fun setSecond(value: Long) {
            dispatch(arrayOf<Any?>(this, java.lang.Long.valueOf(value)), 11003202, -11003199,
                    System.identityHashCode(this))
        }

        /**
         * The pair sums to 0; no branch matches 0, so the else branch runs applyFirst.
         */
        fun setFirst(value: Long) {
            dispatch(arrayOf<Any?>(this, java.lang.Long.valueOf(value)), -1502741073, 1502741073,
                    System.identityHashCode(this))
        }

        /**
         * The pair sums to 1, which routes to applyThird.
         */
        fun setThird(value: Long) {
            dispatch(arrayOf<Any?>(this, java.lang.Long.valueOf(value)), -693499349, 693499350,
                    System.identityHashCode(this))
        }

        /**
         * The pair sums to 4, which routes to assemble; the result is cast to
         * BenchmarkFingerprint.
         */
        fun build(): BenchmarkFingerprint {
            return dispatch(arrayOf<Any?>(this), 1697604793, -1697604789,
                    System.identityHashCode(this)) as BenchmarkFingerprint
        }

        companion object {
            /**
             * Shared by every Builder instance; each handler rewrites them.
             */
            private var builderBranch = 0
            private var builderCount = 1

            private fun applyFourth(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                val value = (args[1] as Number).toLong()
                val count = builderCount
                // (x and y) + (x or y) equals x + y, so step is count + 117. The XOR-and-carry
                // lines below likewise give count + 93. With builderCount at 1, next is 94, which
                // is even, so null is returned.
                val step = (count and 0x76) + (count or 0x76) - 1
                builderBranch = step % 128
                builder.fourthValue = value
                val mixed = (count and 0x5d.inv()) or (count.inv() and 0x5d)
                val carry = (count and 0x5d) shl 1
                val next = (mixed and carry) + (mixed or carry)
                builderBranch = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }

            // The route is selector + offset, written in a mixed boolean-arithmetic form.
            @JvmStatic
            fun dispatch(args: Array<Any?>, selector: Int, offset: Int, identity: Int): Any? {
                val inverted = selector.inv()
                // Checking all eight bit combinations of selector, offset and identity shows that
                // the three bracketed terms cancel identity, so route is selector + offset for any
                // identity.
                val route = selector * 273 + offset * -271 +
                        ((offset.inv() or inverted or identity.inv()).inv() or (selector or offset or identity).inv()) * -272 +
                        ((inverted or identity).inv() or (inverted or offset).inv()) * -272 +
                        ((selector or identity).inv() or offset) * 272
                return when (route) {
                    1 -> applyThird(args)
                    2 -> applyFourth(args)
                    3 -> applySecond(args)
                    4 -> assemble(args)
                    5 -> applyScale(args)
                    else -> applyFirst(args)
                }
            }

            private fun applyFirst(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                val value = (args[1] as Number).toLong()
                val branch = builderBranch
                // XOR plus the carry shifted left equals addition, so step is builderBranch + 65.
                val step = (branch xor 0x41) + ((branch and 0x41) shl 1)
                builderCount = step % 128
                val count = builderCount
                builder.firstValue = value
                val next = count + 63
                builderBranch = next % 128
                return null
            }

            private fun applyThird(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                val value = (args[1] as Number).toLong()
                val branch = builderBranch
                // step is builderBranch + 121. Below, low and high sum to builderBranch + 73.
                val step = branch + 121
                builderCount = step % 128
                val parity = step % 2
                builder.thirdValue = value
                if (parity == 0) {
                    74 / 0
                }
                val low = branch and 0x49
                val high = branch or 0x49
                val next = (low and high) + (low or high)
                builderCount = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }

            private fun applyScale(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                val value = (args[1] as Number).toDouble()
                val branch = builderBranch
                val low = branch and 3
                // The negations cancel and (branch xor 3) or (branch and 3) is branch or 3, so
                // step reduces to (branch and 3) + (branch or 3), that is, builderBranch + 3.
                val step = low - (-(-((branch xor 3) or low))).inv() - 1
                builderCount = step % 128
                val count = builderCount
                builder.scaleValue = value
                val next = count + 47
                builderBranch = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }

            private fun applySecond(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                val value = (args[1] as Number).toLong()
                val branch = builderBranch
                val step = branch + 87
                builderCount = step % 128
                builder.secondValue = value
                val low = branch and 0x47
                // next reduces to builderBranch + 71 and replaces the builderCount set just above.
                val high = -(-(branch or 0x47))
                val next = (low xor high) + ((low and high) shl 1)
                builderCount = next % 128
                return null
            }

            private fun assemble(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                var count = builderCount
                val shifted = count + 48
                // inv(x) + 2x equals x - 1, so step is builderCount + 47. With builderCount at 1,
                // step is 48, which is even; count then becomes 74, also even, so the instance is
                // created.
                val step = shifted.inv() + (shifted shl 1)
                builderBranch = step % 128
                if (step % 2 == 0) {
                    val scale = builder.scaleValue
                    val first = builder.firstValue
                    val second = builder.secondValue
                    count += 73
                    builderBranch = count % 128
                    val third = builder.thirdValue
                    val fourth = builder.fourthValue
                    if (count % 2 != 0) {
                        66 / 0
                    }
                    // A new instance is made on each build while the builder keeps its values, so
                    // a later build reuses every field not set again.
                    val fingerprint = BenchmarkFingerprint(scale, first, second, third, fourth)
                    val next = builderCount + 1
                    builderBranch = next % 128
                    return fingerprint
                }
                throw NullPointerException()
            }
        }
    }
}
