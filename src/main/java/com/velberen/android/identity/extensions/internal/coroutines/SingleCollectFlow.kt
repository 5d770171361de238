/*
 * Guards a flow so that a collection started while the shared flag is already set fails, and adds
 * helpers that build strings at run time from character and index tables. The collected flag is
 * shared by every collector of flow: onStart claims it, and onCompletion releases it only when
 * resetOnCompletion is set, so without that setting the flow can be collected once in total. The
 * companion's withPrefix extension asks decode for a prefix through a one-element out array and
 * prepends it to the receiver. decode first maps keyTable entries and keyOffset through methods
 * obtained by reflection, then assembles characters from whichever index array its flags select,
 * while methodName supplies a name argument for some of those lookups.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

// Wraps a flow so that only one collector may be active at a time.
internal class SingleCollectFlow<T>(
    upstream: Flow<T>,
    private val resetOnCompletion: Boolean,
    errorMessage: String
) {
    /**
     * getAndSet makes the check and the claim a single atomic step, so two collectors starting at
     * the same moment cannot both read false and both proceed.
     */
    val collected = AtomicBoolean(false)

    /**
     * onStart runs before upstream emits anything, so a rejected collector gets the
     * IllegalStateException before receiving any element.
     */
    val flow: Flow<T> = upstream.onStart {
        if (collected.getAndSet(true)) {
            throw IllegalStateException(errorMessage)
        }
    }.onCompletion {
        // onCompletion runs whether the flow ends normally, fails or is cancelled; with reset
        // disabled the flag stays set after the first collection, so every later collection is
        // rejected.
        if (resetOnCompletion) {
            collected.set(false)
        }
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Each update to these four counters takes a sum modulo 128, so they stay in 0..127; none
         * of them feeds into a returned string except by choosing a branch in decode.
         */
        private var counterLow = 0
        private var counterHigh = 1
        private var callCountLow = 0
        private var callCountHigh = 1
        private var keyTable: CharArray? = charArrayOf()
        private var keyOffset = 1089839297
        /**
         * decode reads byteIndices while useByteIndices is set, otherwise charIndices while
         * useCharIndices is set, and otherwise intIndices.
         */
        private var useCharIndices = true
        private var useByteIndices = true

        fun String.withPrefix(): String {
            // Color.argb with all four components zero packs to 0, so shift is 127 here.
            val shift = Color.argb(0, 0, 0, 0) + 127
            val out = arrayOfNulls<Any>(1)
            // decode returns nothing and reports its string only through out[0], so the cast on
            // the next line depends on decode having filled that slot.
            decode(shift, null, byteArrayOf(), null, out)
            // intern returns the pooled instance, so repeated calls share one String object for
            // the prefix.
            val prefix = (out[0] as String).intern()
            val result = StringBuilder(prefix).append(this).toString()
            val count = callCountHigh + 25
            callCountLow = count % 128
            return result
        }

        // Rebuilds an encoded string from the key table and writes it to out[0].
        private fun decode(
            shift: Int,
            intIndices: IntArray?,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            out: Array<Any?>
        ) {
            val state = ICustomTabsServiceStubProxy()
            // When keyTable is non-null, each of its chars is mapped through a reflective call and
            // the mapped copy replaces table locally; keyTable itself is left unchanged, so every
            // decode call repeats the mapping.
            var table = keyTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                val count = counterLow + 93
                counterHigh = count % 128
                for (index in 0 until length) {
                    val code = table[index].code
                    decoded[index] = try {
                        // If the one-argument call returns null, the seven-argument call supplies
                        // the value, which is then cast to Method and invoked statically with the
                        // char code.
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                25 - TextUtils.lastIndexOf("", '0', 0, 0),
                                KeyEvent.keyCodeFromString("") + 2200,
                                (55234 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                350973864, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        (method as Method).invoke(null, code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error; a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // seed is computed once from keyOffset and is reused for every character in whichever
            // branch runs below.
            val seed = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        -16777176 - Color.rgb(0, 0, 0),
                        118 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (31112 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        -1142432620, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte branch takes precedence and returns at its end, so the char and int
            // branches are reached only when useByteIndices is false; byteIndices must then be
            // non-null or the !! throws.
            if (useByteIndices) {
                val bytes = byteIndices!!
                state.a = bytes.size
                val decoded = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    val step = counterLow + 79
                    counterHigh = step % 128
                    // step parity picks the formula. For example, with counterLow at its initial
                    // 0, step is 79, which is odd, so the else branch runs.
                    if (step % 2 == 0) {
                        decoded[state.ICustomTabsCallback] =
                            (table!![bytes[(state.a ushr 1) % state.ICustomTabsCallback].toInt() shr shift].code
                                + seed).toChar()
                        try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    Color.red(0) + 34,
                                    1983 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8567).toChar(),
                                    433909899, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads bytes from the end toward the start, offsets each by shift into
                        // table, and subtracts seed from that table char's code.
                        decoded[state.ICustomTabsCallback] =
                            (table!![bytes[state.a - 1 - state.ICustomTabsCallback] + shift].code - seed).toChar()
                        try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.getTrimmedLength("") + 34,
                                    1983 - TextUtils.getOffsetBefore("", 0),
                                    (8567 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    433909899, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The finished array becomes the single output value; the caller receives it only
                // through out[0].
                out[0] = String(decoded)
                return
            }
            if (useCharIndices) {
                // Entering the char branch updates counterLow, and in each pass the parity of
                // counterHigh + 81 selects between the two formulas.
                val count = counterHigh + 19
                counterLow = count % 128
                val chars = charIndices!!
                state.a = chars.size
                val decoded = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    val step = counterHigh + 81
                    counterLow = step % 128
                    if (step % 2 != 0) {
                        decoded[state.ICustomTabsCallback] =
                            (table!![chars[state.a * state.ICustomTabsCallback].code ushr shift].code
                                ushr seed).toChar()
                        try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 34,
                                    TextUtils.getCapsMode("", 0, 0) + 1983,
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 8567).toChar(),
                                    433909899, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Mirrors the byte branch's else case: chars are read in reverse order and
                        // shift is subtracted instead of added.
                        decoded[state.ICustomTabsCallback] =
                            (table!![chars[state.a - 1 - state.ICustomTabsCallback].code - shift].code
                                - seed).toChar()
                        try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.indexOf("", '0') + 35,
                                    1983 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8567).toChar(),
                                    433909899, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                val result = String(decoded)
                val end = counterLow + 123
                counterHigh = end % 128
                if (end % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = result
                return
            }
            // Runs only when both flags are false, so intIndices must be non-null. Unlike the
            // other branches, this loop advances ICustomTabsCallback itself. For example, with
            // three ints, decoded[0] comes from ints[2], decoded[1] from ints[1] and decoded[2]
            // from ints[0].
            val ints = intIndices!!
            state.a = ints.size
            val decoded = CharArray(state.a)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < state.a) {
                decoded[state.ICustomTabsCallback] =
                    (table!![ints[state.a - 1 - state.ICustomTabsCallback] - shift].code - seed).toChar()
                state.ICustomTabsCallback++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the name byte table.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // Every call in decode passes zeros, which makes last 0, so the loop writes one byte
            // and returns before nameBytes is read.
            var value = third * 3 + 104
            val source = nameBytes
            val last = first * 2
            var position = 4 - second * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                position++
                value += -last
            }
            while (true) {
                bytes[index] = value.toByte()
                // The result has last + 1, that is 2 * first + 1, bytes. Each byte after the first
                // is the previous value minus the next nameBytes entry, read upward from position.
                if (index == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into one
                    // char with a zero high byte.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                val next = source!![position]
                position++
                value += -next
            }
        }
    }
}
