/*
 * Holds a preference key and its value as an immutable pair, with accessors, value-based equals
 * and hashCode, and a toString that places the two fields between text fragments built by
 * decryptString and ends with a closing parenthesis. Every instance member also moves the
 * companion counters sStateB and sCursorB by fixed steps modulo 128, and the parity of the step
 * can pick a branch. decryptString builds text one char per input char by calling two methods
 * obtained from MethodCache, resolving them when lookup returns null. buildLookupString supplies
 * one name argument for that resolution, and all counters are plain statics shared by every
 * instance.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import decoding.CharCipherState
import decoding.MethodCache

/**
 * Both fields are private vals set only by the constructor, so an instance never changes after
 * creation and the two accessors are the only way out.
 */
class AltAuthPreferenceRequestPayload(private val preferenceKey: String, private val value: String) {

    fun preferenceKey(): String {
        val i = 2 % 2
        // With sStateB at 0 this gives 71, so sCursorB becomes 71, the sum is odd and the key is
        // returned.
        val i1 = sStateB + 71
        sCursorB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return preferenceKey
    }

    /**
     * Reads sStateB once and derives both updates from it: at 0, i2 is 9 and sCursorB becomes 9,
     * then i4 is 75 and overwrites sCursorB with 75.
     */
    fun value(): String {
        val i = 2 % 2
        val i1 = sStateB
        val i2 = i1 + 9
        sCursorB = i2 % 128
        val i3 = i2 % 2
        // The field is captured before the second counter update, so the returned value does not
        // depend on that step.
        val s = value
        val i4 = i1 + 75
        sCursorB = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 99 / 0
        }
        return s
    }

    /**
     * The result is the first fragment, then preferenceKey, then the second fragment, then value,
     * then ')'.
     */
    override fun toString(): String {
        val i = 2 % 2
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime counts milliseconds since boot, so its sign maps to 1 and the mode is
        // 59981.
        val i1 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 59980
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        // decryptString yields one char per input char, so this fragment's length equals cs.size.
        decryptString(i1, cs, os)
        // intern returns the pooled instance; the cast relies on decryptString having written
        // out[0].
        val s = (os[0] as String).intern()
        val builder = StringBuilder(s).append(preferenceKey)
        val i2 = TextUtils.lastIndexOf("", '0', 0, 0) + 53324
        val cs1 = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decryptString(i2, cs1, os1)
        val s1 = builder.append((os1[0] as String).intern()).append(value).append(')').toString()
        // Unlike the accessors, this step reads sCursorB and writes sStateB.
        val i3 = sCursorB + 81
        sStateB = i3 % 128
        val i4 = i3 % 2
        return s1
    }

    /**
     * The branch depends on sStateB plus 57: at 0 that is odd, which gives the usual
     * value.hashCode() + 31 * key hash.
     */
    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = sStateB + 57
        sCursorB = i1 % 128
        val i2 = i1 % 2
        val hashCode = preferenceKey.hashCode()
        return if (i2 == 0) {
            value.hashCode() ushr (hashCode shl 108)
        } else {
            value.hashCode() + hashCode * 31
        }
    }

    /**
     * Checks run in this order: identity, then type, then key, then value.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        val i1 = sStateB + 55
        var i2 = i1 % 128
        sCursorB = i2
        if (i1 % 2 == 0) {
            val i3 = 14 / 0
            if (this === other) {
                i2 += 107
                sStateB = i2 % 128
                val i4 = i2 % 2
                return true
            }
        } else if (this === other) {
            i2 += 107
            sStateB = i2 % 128
            val i3 = i2 % 2
            return true
        }
        // A null or a different type fails the is check and returns false.
        if (other !is AltAuthPreferenceRequestPayload) {
            i2 += 93
            sStateB = i2 % 128
            val i3 = i2 % 2
            return false
        }
        // Keys are compared by String content before values, so a key mismatch returns without
        // touching the counters.
        if (preferenceKey != other.preferenceKey) {
            return false
        }
        if (value != other.value) {
            val i3 = sCursorB
            val i4 = i3 + 93
            sStateB = i4 % 128
            val i5 = i4 % 2
            val i6 = i3 + 1
            sStateB = i6 % 128
            val i7 = i6 % 2
            return false
        }
        return true
    }

    /**
     * The A pair of counters is used only by decryptString and the B pair only by the instance
     * members; all are shared across every instance.
     */
    companion object {
        private val KEY_SEED: Int = 31
        private val EMPTY_KEY: ByteArray = byteArrayOf()
        private var sStateA: Int = 0
        private var sCursorA: Int = 1
        private var sStateB: Int = 0
        private var sCursorB: Int = 1
        /**
         * Combined by XOR with a fixed constant in decryptString to form the mask applied to each
         * long result.
         */
        private var sKeyMask: Long = -2129372053422548675L

        // Builds the lookup name passed to the reflective method resolver.
        private fun buildLookupString(seed: Short, readsFromStart: Byte, readsToEnd: Short): String {
            // With the only call's arguments (-1, 0, 0), the length i is 1, i1 is 3 and i2 is 100,
            // so the loop returns after its first store and data is never indexed.
            val i = 1 - readsFromStart * 2
            var i1 = seed + 4
            var i2 = readsToEnd * 3 + 100
            val data: ByteArray? = EMPTY_KEY
            val result = ByteArray(i)
            var i3: Int
            if (data == null) {
                i3 = 0
                i2 = -i1 + i
            } else {
                i3 = 0
            }
            while (true) {
                result[i3] = i2.toByte()
                i1++
                if (++i3 == i) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string's length equals
                    // i.
                    return String(result, Charsets.ISO_8859_1)
                }
                i2 = -data!![i1] + i2
            }
        }

        // Decodes an encoded string literal and stores the result in out[0].
        private fun decryptString(mode: Int, input: CharArray, out: Array<Any?>) {
            val i1 = 2 % 2
            // The state object carries seed and index between the per-char calls, and both
            // resolved methods receive it.
            val state = CharCipherState()
            state.seed = mode
            val length = input.size
            val ls = LongArray(length)
            state.index = 0
            val i2 = sCursorA + 33
            sStateA = i2 % 128
            val i3 = i2 % 2
            // The first pass never increments state.index itself, so the loop ends only because
            // the second resolved call changes it.
            while (state.index < input.size) {
                val index = state.index
                val c = input[state.index]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // The lookup id selects a cached Method; when it is null, resolve builds one
                    // taking (int, Object, Object), with getPackedPositionGroup(0L) giving 0 and
                    // so 37, and Color.green(0) giving char 0.
                    var method: Any? = MethodCache.lookup(-685635174)
                    if (method == null) {
                        method = MethodCache.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 37,
                            MotionEvent.axisFromString("") + 284,
                            Color.green(0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the original error.
                    throw e.cause ?: e
                }
                // Only the low 16 bits of this masked long survive the later toInt().toChar().
                ls[index] = longValue xor (sKeyMask xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.lookup(742444722)
                    if (method == null) {
                        // For a timeout and a fade length below 65536 the shifts give 0, so the
                        // arguments are 21, 660 and char 23601.
                        val i4 = 21 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val i5 = 660 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val c1 = (23601 - TextUtils.getTrimmedLength("")).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodCache.resolve(
                            i4, i5, c1, -930504990, false,
                            buildLookupString(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each stored long into a char; the index is reset because the
            // first pass left it at the end.
            val cs1 = CharArray(length)
            state.index = 0
            while (state.index < input.size) {
                cs1[state.index] = ls[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.lookup(742444722)
                    if (method == null) {
                        // A pid below 2^22 shifts to 0 and complexToFloat(0) is 0, so these
                        // arguments match the first pass (21, 660, 23601) with the same lookup id.
                        val i4 = (Process.myPid() shr 22) + 21
                        val i5 = 660 - (KeyEvent.getMaxKeyCode() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val c = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 23601).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodCache.resolve(
                            i4, i5, c, -930504990, false,
                            buildLookupString(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i4 = sStateA + 25
                sCursorA = i4 % 128
                val i5 = i4 % 2
            }
            out[0] = String(cs1)
        }
    }
}
