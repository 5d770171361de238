/*
 * Holds three integer parameters, two from the constructor and one fixed, and exposes them through
 * getters, equality, hashing and a text form. The three getters and toString advance the companion
 * counters tempIndex and pointer modulo 128, which every instance shares, and throw when a derived
 * sum has a certain parity, so their outcome depends on earlier calls anywhere in the process.
 * hashCode advances the same counters and picks its branch from one of them. equals goes through
 * dispatch to isEqual, which compares all three fields. toString builds its text from labels
 * produced by decodeString, which runs sixteen rounds over pairs of ints with keys derived from
 * tableData through methods invoked by reflection.
 */
package com.velberen.android.identity.stylable.views.internal.params

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Equality compares fieldOne, fieldTwo and fieldThree; because fieldThree is the same for every
 * instance, two instances are equal exactly when their first two constructor arguments match.
 */
class IdentityViewsParamsHeaderText constructor(
    private val fieldOne: Int,
    private val fieldTwo: Int,
    // Ignored: the fixed value is always the same resource id.
    @Suppress("UNUSED_PARAMETER") fixedValueArg: Int
) {
    /**
     * The initializer gives every instance this value, so getFixedValue and the fieldThree parts
     * of equals, hashCode and toString do not differ between instances.
     */
    private val fieldThree: Int = 2131166432

    /**
     * Reads tempIndex but writes only pointer, so repeated calls start from the same value; with
     * tempIndex 0, pointer becomes 73 then 49, the sum 49 is odd and fieldTwo is returned, while
     * any odd tempIndex makes the sum even and throws ArithmeticException.
     */
    public final fun getValueTwo(): Int {
        val start = tempIndex
        val first = start + 73
        pointer = first % 128
        val value = fieldTwo
        val second = start + 49
        pointer = second % 128
        if (second % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Chains off tempIndex: with tempIndex 0, pointer becomes 83, the second sum is 114, tempIndex
     * becomes 114 and fieldThree is returned; when (tempIndex+83)%128 is even the second sum is
     * odd and NullPointerException is thrown.
     */
    public final fun getFixedValue(): Int {
        val first = tempIndex + 83
        val firstIndex = first % 128
        pointer = firstIndex
        val value = fieldThree
        val second = firstIndex + 31
        tempIndex = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Chains off pointer: with pointer 1, tempIndex becomes 106, pointer becomes 149 % 128 = 21,
     * and fieldOne is returned because 149 is odd; when (pointer+105)%128 is odd the second sum is
     * even and NullPointerException is thrown.
     */
    public final fun getValueOne(): Int {
        val first = pointer + 105
        val firstIndex = first % 128
        tempIndex = firstIndex
        val value = fieldOne
        val second = firstIndex + 43
        pointer = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * An Int's hashCode is its own value, so both branches work on the raw fields; with tempIndex
     * 0 the sum 33 is odd, giving fieldThree plus what DispatchHelper returns for fieldTwo and
     * fieldOne*31, while an even sum shifts fieldThree right, unsigned, by the value returned for
     * fieldOne-118.
     */
    override fun hashCode(): Int {
        val step = tempIndex + 33
        pointer = step % 128
        val result: Int
        if (step % 2 == 0) {
            val firstHash = fieldOne.hashCode()
            val second = fieldTwo
            val combined = DispatchHelper.dispatch(
                arrayOf<Any?>(second, firstHash - 118), 1725125638, -1725125638, second
            ) as Int
            result = fieldThree.hashCode() ushr combined
        } else {
            val firstHash = fieldOne.hashCode()
            val second = fieldTwo
            val combined = DispatchHelper.dispatch(
                arrayOf<Any?>(second, firstHash * 31), 1725125638, -1725125638, second
            ) as Int
            result = fieldThree.hashCode() + combined
        }
        // This last counter step writes pointer only and does not affect the returned hash.
        val next = tempIndex + 23
        pointer = next % 128
        return result
    }

    override fun toString(): String {
        val prefixLength = AndroidCharacter.getMirror('0').code - 8
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixLength, intArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val sb = StringBuilder(prefix).append(fieldOne)
        val secondLength = 10 - MotionEvent.axisFromString("")
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondLength, intArrayOf(), secondOut)
        val withSecond = sb.append((secondOut[0] as String).intern()).append(fieldTwo)
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The third label length is 10 plus the sign (-1, 0 or 1) of the global action key
        // timeout.
        val thirdLength = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 10
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(thirdLength, intArrayOf(), thirdOut)
        // Text order is first label, fieldOne, second label, fieldTwo, third label, fieldThree,
        // then a closing parenthesis.
        val text = withSecond.append((thirdOut[0] as String).intern()).append(fieldThree).append(')').toString()
        val next = pointer + 115
        tempIndex = next % 128
        // The text is already built, but an odd pointer+115 discards it and throws
        // NullPointerException; tempIndex keeps its updated value either way.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    public override fun equals(other: Any?): Boolean {
        // dispatch ignores the two key numbers and the identity-hash seed and only forwards the
        // pair to isEqual.
        return dispatch(arrayOf<Any?>(this, other), -2014467721, 2014467721, System.identityHashCode(this)) as Boolean
    }

    companion object {
        /**
         * Byte source for buildName; with the count of 0 used at every call site it is never
         * indexed.
         */
        private val emptyBytes: ByteArray? = byteArrayOf()
        private const val keyOffset: Int = 54
        /**
         * stepCounter is only read, so each step writes the same fixed value to stepIndex (79, 99
         * or 21) and none of it affects decoding.
         */
        private var stepCounter: Int = 0
        private var stepIndex: Int = 1
        /**
         * Shared by every instance; getters, hashCode, toString and isEqual advance them, and
         * their parity decides whether a getter or toString throws.
         */
        private var tempIndex: Int = 0
        private var pointer: Int = 1
        /**
         * Key table for decodeString; it must be non-null there, and the rounds index keys up to
         * 17, so it needs at least 18 entries whenever encoded is non-empty.
         */
        private var tableData: IntArray? = intArrayOf()

        /**
         * Only args is used: index 0 must hold the receiver and index 1 the object compared with
         * it.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, seed: Int): Any {
            return isEqual(args)
        }

        // Decodes the encoded blocks and stores the first `length` chars as a String in out[0].
        private fun decodeString(length: Int, encoded: IntArray, out: Array<Any?>) {
            // state carries the block index (ICustomTabsCallback) and the two 32-bit halves of the
            // current block (ArtificialStackFrames and a) between this method and the reflected
            // calls that receive it.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // Each tableData entry is passed through a reflected single-int method; this first
            // mapped copy only supplies keyCount, since mergedKeys is filled from the second pass
            // below.
            var keys = tableData
            if (keys != null) {
                val keyCount = keys.size
                val mapped = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val key = keys[index]
                    val mappedKey = try {
                        val args = arrayOf<Any?>(key)
                        // A cached method is looked up by number first; only when that yields null
                        // is it resolved from the computed name length, start, seed, id, the
                        // buildName result and one int parameter type.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nameLength = 14 - ImageFormat.getBitsPerPixel(0)
                            val nameStart = 597 - (ViewConfiguration.getTapTimeout() shr 16)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = (54782 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                            val base: Byte = -1
                            val zero = (base + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameStart, seed, 1512481468, false,
                                buildName(base, zero, (zero.toInt() or 6).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // InvocationTargetException wraps whatever the invoked method threw, so
                        // rethrowing its cause surfaces that original exception; a Throwable with
                        // no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedKey
                }
                keys = mapped
            }
            // The !! requires tableData to be non-null; otherwise this throws
            // NullPointerException.
            val keyCount = keys!!.size
            val mergedKeys = IntArray(keyCount)
            var sourceKeys = tableData
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val mapped = IntArray(sourceCount)
                for (index in 0 until sourceCount) {
                    val step = stepCounter + 79
                    stepIndex = step % 128
                    val key = sourceKeys[index]
                    val mappedKey = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val uptime = SystemClock.elapsedRealtime()
                            val nameLength = 16 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                            val nameStart = 597 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val seed = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 54782).toChar()
                            val base: Byte = -1
                            val zero = (base + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameStart, seed, 1512481468, false,
                                buildName(base, zero, (zero.toInt() or 6).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedKey
                }
                sourceKeys = mapped
            }
            // Both mapped copies have keyCount entries, so copying keyCount words from the second
            // one fills mergedKeys exactly.
            System.arraycopy(sourceKeys, 0, mergedKeys, 0, keyCount)
            state.ICustomTabsCallback = 0
            val loopStep = stepCounter + 99
            stepIndex = loopStep % 128
            // Each pass reads encoded[i] and encoded[i+1] and writes decoded[2i] through
            // decoded[2i+3], so encoded must have an entry after every index the loop reaches.
            while (state.ICustomTabsCallback < encoded.size) {
                // Each int is split into its high and low 16 bits: 0x00010002 gives chars with
                // codes 1 and 2, and (1 shl 16) + 2 restores 0x00010002, so the halves below hold
                // the original ints, negative ones included.
                block[0] = (encoded[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = encoded[state.ICustomTabsCallback].toChar()
                block[2] = (encoded[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = encoded[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(mergedKeys)
                var round = 0
                // Each round XORs the left half with key number round, transforms it, and the
                // reflected call yields the new right half while the old right half becomes the
                // new left.
                while (round < 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor mergedKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val roundResult = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val nameLength = TextUtils.getCapsMode("", 0, 0) + 29
                            val nameStart = 1754 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val seed = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val base: Byte = -1
                            val zero = (base + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameStart, seed, 240249545, false,
                                buildName(base, zero, (zero + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = roundResult
                    round++
                    val roundStep = stepCounter + 21
                    stepIndex = roundStep % 128
                }
                // After the last round the halves are swapped back and XORed with keys 16 and 17,
                // which is why mergedKeys needs at least 18 entries.
                val left = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = left
                state.a = state.a xor mergedKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor mergedKeys[17]
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(mergedKeys)
                // Index i places this block at decoded[2i]; decoded has encoded.size * 2 slots,
                // matching the ints read.
                decoded[state.ICustomTabsCallback * 2] = block[0]
                decoded[state.ICustomTabsCallback * 2 + 1] = block[1]
                decoded[state.ICustomTabsCallback * 2 + 2] = block[2]
                decoded[state.ICustomTabsCallback * 2 + 3] = block[3]
                // Nothing else in the loop changes state.ICustomTabsCallback, so this call, which
                // receives state, is the only place the index can advance; without that the loop
                // would not end.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val nameLength = TextUtils.getOffsetBefore("", 0) + 24
                        val nameStart = 913 - MotionEvent.axisFromString("")
                        val friction = ViewConfiguration.getScrollFriction()
                        val seed = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 51741).toChar()
                        val base: Byte = -1
                        val zero = (base + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameStart, seed, 1629930826, false,
                            buildName(base, zero, zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed decoded.size, twice encoded.size, or the String constructor
            // throws; with an empty encoded array only length 0 succeeds.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Checks identity, then type, then each field in order, returning at the first difference;
         * args[0] must be a non-null instance for the field reads.
         */
        private fun isEqual(args: Array<Any?>): Boolean {
            val notEqual = false
            val self = args[0] as IdentityViewsParamsHeaderText?
            val same = true
            val other = args[1]
            if (self === other) {
                return same
            }
            if (other !is IdentityViewsParamsHeaderText) {
                // Only the type-mismatch and fieldTwo-mismatch exits advance tempIndex.
                val step = pointer + 15
                tempIndex = step % 128
                return notEqual
            }
            if (self!!.fieldOne != other.fieldOne) {
                return notEqual
            }
            if (self.fieldTwo != other.fieldTwo) {
                val step = pointer + 23
                tempIndex = step % 128
                return notEqual
            }
            if (self.fieldThree != other.fieldThree) {
                return notEqual
            }
            return same
        }

        // Builds a method name from emptyBytes for the reflective lookups.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun buildName(base: Byte, count: Byte, start: Short): String {
            // With count 0, as at every call site, doubled is 0, the result has one byte, last is
            // 0, and the loop returns right after writing current = 116 - start, so source is
            // never read.
            val doubled = count * 2
            var current = 116 - start
            var position = base + 4
            val source = emptyBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                index = 0
                current = -position + current
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                val nextIndex = index + 1
                position++
                if (index == last) {
                    // The deprecated String(byte[], hibyte) constructor builds each char from one
                    // byte with the given high byte, here 0.
                    return java.lang.String(result, 0).toString()
                }
                val delta = source!![position]
                index = nextIndex
                current = -delta + current
            }
        }
    }
}
