/*
 * Holds three integer settings plus a fixed id, and gives them value semantics through getter
 * functions, equals, hashCode and toString. Every one of these members reads or writes the
 * companion's shared stateIndexA and stateIndexB, wrapping them modulo 128. Several of them throw
 * depending on whether a running sum is even or odd, so results depend on the order of earlier
 * calls across all instances. secondValue is read indirectly: dispatch forwards to
 * readSecondValue, which casts its first argument back to this class. toString assembles its
 * labels through decodeChars, which resolves helper methods reflectively and drives them with a
 * shared RemoteActionCompatParcelizer state object.
 */
package com.velberen.android.identity.stylable.views.internal.params

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

class IdentityViewsParamsNavBar(private val firstValue: Int, private val secondValue: Int, private val thirdValue: Int, fourthValue: Int) {
    // The fourth constructor argument is ignored; this id is always used.
    private val fixedId: Int = 2131166433

    /**
     * Throws NullPointerException when stateIndexA+95 is even; for example, stateIndexA 0 gives
     * 95, which is odd, so stateIndexB becomes 95 and the value is returned.
     */
    fun thirdValue(): Int {
        val start = stateIndexA
        val i2 = start + 95
        stateIndexB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        val result = this.thirdValue
        // start+123 differs from start+95 by 28, so it has the same parity and this check passes
        // whenever the first one did; stateIndexB ends as (start+123)%128.
        val next = start + 123
        stateIndexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Reads stateIndexB and writes stateIndexA; with the initial stateIndexB of 1 the sum is 16,
     * which is even, so the id is returned and stateIndexA becomes 16.
     */
    fun fixedId(): Int {
        val i = stateIndexB + 15
        stateIndexA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return this.fixedId
    }

    /**
     * Follows the same pattern as thirdValue but with offsets 17 and 91, which differ by 74, so
     * only the first parity test can reject; an even stateIndexA+17 raises ArithmeticException.
     */
    fun firstValue(): Int {
        val start = stateIndexA
        val i2 = start + 17
        stateIndexB = i2 % 128
        val i3 = i2 % 2
        val result = this.firstValue
        if (i3 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = start + 91
        stateIndexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The parity of stateIndexA+85 picks one of two combinations of the fields; both pass field
     * values through dispatch in two nested steps and then add the result to, or subtract it from,
     * fixedId's hash.
     */
    override fun hashCode(): Int {
        val i = stateIndexA + 85
        stateIndexB = i % 128
        val hashCode: Int
        if (i % 2 == 0) {
            this.firstValue.hashCode()
            val outerArgs = arrayOfNulls<Any>(2)
            val innerArgs = arrayOfNulls<Any>(2)
            val second = this.secondValue
            innerArgs[0] = second
            innerArgs[1] = 0
            val innerHash = DispatchHelper.dispatch(innerArgs, 1725125638, -1725125638, second) as Int
            val third = this.thirdValue
            outerArgs[0] = third
            outerArgs[1] = innerHash
            val outerHash = DispatchHelper.dispatch(outerArgs, 1725125638, -1725125638, third) as Int
            hashCode = this.fixedId.hashCode() - outerHash
        } else {
            val outerArgs = arrayOfNulls<Any>(2)
            val innerArgs = arrayOfNulls<Any>(2)
            val firstHash = this.firstValue.hashCode()
            val second = this.secondValue
            innerArgs[0] = second
            // Only this branch mixes in firstValue, multiplied by 31.
            innerArgs[1] = firstHash * 31
            val innerHash = DispatchHelper.dispatch(innerArgs, 1725125638, -1725125638, second) as Int
            val third = this.thirdValue
            outerArgs[0] = third
            outerArgs[1] = innerHash
            val outerHash = DispatchHelper.dispatch(outerArgs, 1725125638, -1725125638, third) as Int
            hashCode = this.fixedId.hashCode() + outerHash
        }
        val i3 = stateIndexA + 37
        stateIndexB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    /**
     * Builds four labels from keys whose platform-call terms adjust a base constant, then appends
     * firstValue, secondValue, thirdValue and fixedId in that order, followed by a closing
     * parenthesis.
     */
    override fun toString(): String {
        val firstKey = 28319 - TextUtils.getOffsetAfter("", 0)
        val firstChars = charArrayOf()
        val firstOut = arrayOfNulls<Any>(1)
        decodeChars(firstKey, firstChars, firstOut)
        val prefix = (firstOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(this.firstValue)
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign of the converted value, not its size, shifts the key by -1, 0 or 1; an input of
        // 0 quarter-seconds converts to 0.0, giving 56983.
        val secondKey = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 56983
        val secondChars = charArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        decodeChars(secondKey, secondChars, secondOut)
        val builder1 = builder.append((secondOut[0] as String).intern()).append(this.secondValue)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val thirdKey = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 4326
        val thirdChars = charArrayOf()
        val thirdOut = arrayOfNulls<Any>(1)
        decodeChars(thirdKey, thirdChars, thirdOut)
        val builder2 = builder1.append((thirdOut[0] as String).intern()).append(this.thirdValue)
        val fourthKey = View.resolveSize(0, 0) + 52387
        val fourthChars = charArrayOf()
        val fourthOut = arrayOfNulls<Any>(1)
        decodeChars(fourthKey, fourthChars, fourthOut)
        val str = builder2.append((fourthOut[0] as String).intern()).append(this.fixedId).append(')').toString()
        // Unlike the getters, this parity test runs after the string is built, so an odd
        // stateIndexB+57 discards the finished text.
        val i = stateIndexB + 57
        stateIndexA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return str
    }

    /**
     * Passes this instance through dispatch; as a side effect stateIndexB becomes
     * (stateIndexA+99)%128 and stateIndexA then advances by 59 more, so stateIndexA 0 gives
     * stateIndexB 99 and stateIndexA 30.
     */
    fun secondValue(): Int {
        return dispatch(arrayOf<Any?>(this), -11733017, 11733017, System.identityHashCode(this)) as Int
    }

    /**
     * The parity test runs before the identity check, so an even stateIndexA+71 throws for any
     * argument.
     */
    override fun equals(other: Any?): Boolean {
        val i = stateIndexA + 71
        var i2 = i % 128
        stateIndexB = i2
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        } else if (this === other) {
            return true
        }
        // Fields are compared in declaration order with fixedId last; because fixedId is the same
        // constant for every instance, that final comparison is true for any two instances.
        if (other is IdentityViewsParamsNavBar) {
            if (this.firstValue != other.firstValue) {
                return false
            }
            if (this.secondValue != other.secondValue) {
                return false
            }
            if (this.thirdValue != other.thirdValue) {
                i2 += 15
                stateIndexA = i2 % 128
                return false
            }
            return this.fixedId == other.fixedId
        }
        // A non-matching type writes stateIndexA twice; only the second value,
        // (stateIndexB+117)%128, remains.
        val i3 = i2 + 35
        stateIndexA = i3 % 128
        i2 += 117
        stateIndexA = i2 % 128
        return false
    }

    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val keyBase = 204

        // Counters driving the opaque branch conditions.
        private var loopCounterA = 0
        private var loopCounterB = 1
        private var stateIndexA = 0
        private var stateIndexB = 1

        /**
         * XORed with another constant in decodeChars before being applied to each reflected
         * result.
         */
        private val keyValue = 645600699828212095L

        /**
         * Ignores every element but the first, which must be an IdentityViewsParamsNavBar or the
         * cast throws ClassCastException.
         */
        private fun readSecondValue(args: Array<Any?>): Any {
            val navBar = args[0] as IdentityViewsParamsNavBar
            val i = stateIndexA + 99
            val i2 = i % 128
            stateIndexB = i2
            val value = navBar.secondValue
            val i5 = i2 + 59
            stateIndexA = i5 % 128
            return value
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, tagLow: Int, tagHigh: Int, hash: Int): Any {
            return readSecondValue(args)
        }

        // Decodes the given chars through reflectively resolved helpers and stores the text in out[0].
        private fun decodeChars(key: Int, encoded: CharArray, out: Array<Any?>) {
            val state = RemoteActionCompatParcelizer()
            // The key and the loop index both live on the shared state object, which is passed to
            // every reflected call.
            state.ArtificialStackFrames = key
            val length = encoded.size
            val decoded = LongArray(length)
            state.a = 0
            // Nothing in this loop body assigns state.a, so progress through the chars depends on
            // the second reflected call.
            while (state.a < encoded.size) {
                val i2 = loopCounterB + 39
                loopCounterA = i2 % 128
                val index = state.a
                val c = encoded[state.a]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // A cached lookup by id is tried first; only when it returns null is the
                    // method resolved with the full descriptor of one int and two Object
                    // parameters.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionType(0L) + 37,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 283,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 871061962, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                    }
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // The result is stored at the index captured before the reflected calls, since
                // state.a may change during them.
                decoded[index] = longValue xor (keyValue xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = 21 - Color.argb(0, 0, 0, 0)
                        val second = MotionEvent.axisFromString("") + 661
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val third = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 23600).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeString(zero.toShort(), zero.toInt(), zero), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i4 = loopCounterA + 51
                loopCounterB = i4 % 128
            }
            val result = CharArray(length)
            state.a = 0
            while (state.a < encoded.size) {
                // Narrowing keeps only the low 16 bits; for example, 0x10041 becomes 0x0041.
                result[state.a] = decoded[state.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = 20 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val second = 660 - TextUtils.indexOf("", "", 0, 0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 23600).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeString(zero.toShort(), zero.toInt(), zero), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i2 = loopCounterB + 107
                loopCounterA = i2 % 128
            }
            // The output text always has exactly as many chars as the input array.
            out[0] = String(result)
        }

        /**
         * On the non-null path, produces 1 - 3*lengthKey bytes: the first is offset*4+100 and each
         * later one subtracts the next byte of encodedBytes, read from index seed*3+4 onward. For
         * lengthKey -1 that gives four bytes, stopping after position 3.
         */
        private fun decodeString(seed: Short, offset: Int, lengthKey: Byte): String {
            var value = offset * 4 + 100
            val source = encodedBytes
            val lengthStep = lengthKey * 3
            var index = seed * 3 + 4
            val decoded = ByteArray(1 - lengthStep)
            val last = 0 - lengthStep
            var step: Int
            var position: Int
            if (source == null) {
                value = index
                step = last
                position = 0
            } else {
                val first = 0
                decoded[first] = value.toByte()
                position = first + 1
                if (first == last) {
                    // java.lang.String(bytes, hibyte) with hibyte 0 maps each byte to a char from
                    // 0 to 255 by zero-extension, not through a charset.
                    return java.lang.String(decoded, 0).toString()
                }
                step = source[index].toInt()
            }
            while (true) {
                index++
                value += -step
                val current = position
                decoded[current] = value.toByte()
                position = current + 1
                // The loop writes before it tests, so position last is always filled before the
                // break.
                if (current == last) {
                    break
                }
                step = source!![index].toInt()
            }
            return java.lang.String(decoded, 0).toString()
        }
    }
}
