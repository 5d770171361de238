/*
 * Holds one challenge string and gives it equality, hashing and a text form based on that string.
 * The text form comes from decode, which gets Method objects through
 * MediaBrowserCompat.CoroutineDebuggingKt and uses them in three ways: to map each table
 * character, to turn seed into a shift value, and to step a shared position. It then fills a char
 * array from the byte, char or int input chosen by useBytes and useChars. The companion counters
 * are shared by every instance, and each overridden method rewrites them modulo 128. buildName
 * supplies a name string that is passed to the lookup only when a method is not found by id.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * challenge is the only property, and equals, hashCode, toString and getChallengeValue all read
 * it.
 */
class GovIdInitiateChallengeRequest(
    val challenge: String,
) {

    companion object {
        private const val reservedValue: Int = 97
        /**
         * counterA and counterB are rewritten modulo 128 inside decode, so after each update they
         * stay in 0..127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Only buildName reads this; when it is null, buildName takes its start value from other
         * inputs.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * indexA and indexB are shared across all instances and are updated by toString, hashCode,
         * equals and getChallengeValue, always modulo 128.
         */
        private var indexA: Int = 0
        private var indexB: Int = 1
        /**
         * This is passed to the second looked-up method, which derives the shift s that every
         * decoding path subtracts.
         */
        private var seed: Int = 1089839314
        /**
         * When this is non-null, decode maps a copy of it through a looked-up method before
         * indexing; the stored array itself is not reassigned.
         */
        private var table: CharArray? = charArrayOf()
        /**
         * The flags are checked in order: useBytes wins over useChars, and the int path runs only
         * when both are false. The matching input array must be non-null, or the !! throws.
         */
        private var useBytes: Boolean = true
        private var useChars: Boolean = true

        // Decodes a string from the character table into out[0], using the enabled encoded array.
        private fun decode(
            key: Int,
            ints: IntArray?,
            bytes: ByteArray?,
            chars: CharArray?,
            out: Array<Any?>
        ) {
            // a holds the loop length and ICustomTabsCallback the position. The byte and char
            // loops have no increment of their own, so they depend on the reflective call that
            // receives state to change ICustomTabsCallback.
            val state = ICustomTabsServiceStubProxy()
            var tab = table
            if (tab != null) {
                counterB = (counterA + 63) % 128
                val copy = CharArray(tab.size)
                for (i in copy.indices) {
                    copy[i] = try {
                        // The method is first looked up by id, and the longer call with computed
                        // arguments runs only when that lookup returns null.
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856) ?: run {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 26,
                                View.resolveSize(0, 0) + 2200,
                                (-16721982 - Color.rgb(0, 0, 0)).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, tab[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors in InvocationTargetException, so the cause is
                        // rethrown to surface the underlying error; the throwable itself is
                        // rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                    counterA = (counterB + 35) % 128
                }
                // Every later index lookup reads this mapped copy, not the stored table.
                tab = copy
            }

            // s is computed once per call and subtracted from each output character in the
            // odd-step byte formula and in the char and int paths.
            val s = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 40,
                        118 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31112).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useBytes) {
                state.a = bytes!!.size
                val result = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    val step = counterA + 9
                    counterB = step % 128
                    // The parity of counterA + 9 picks one of two formulas. For example, with
                    // counterA at 1 the step is 10, which is even, so the first formula runs.
                    if (step % 2 == 0) {
                        result[state.ICustomTabsCallback] =
                            (tab!![bytes[(state.a + 1) ushr state.ICustomTabsCallback].toInt() shl key].code ushr s).toChar()
                        try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    33 - TextUtils.indexOf("", '0'),
                                    Gravity.getAbsoluteGravity(0, 0) + 1983,
                                    (AndroidCharacter.getMirror('0').code + 8519).toChar(),
                                    433909899,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, state)
                        } catch (e2: Throwable) {
                            throw e2.cause ?: e2
                        }
                    } else {
                        // The input is read back to front: with a size of 3, position 0 reads
                        // bytes[2]. The key is added to the byte before the table lookup, and s is
                        // subtracted from the char found.
                        result[state.ICustomTabsCallback] =
                            (tab!![bytes[state.a - 1 - state.ICustomTabsCallback] + key].code - s).toChar()
                        try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213) ?: run {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    1982 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (8567 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    433909899,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                    }
                }
                // Returning here skips the char and int paths, so only one input array is ever
                // decoded per call.
                out[0] = String(result)
                return
            }

            if (useChars) {
                state.a = chars!!.size
                val result = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    result[state.ICustomTabsCallback] =
                        (tab!![chars[state.a - 1 - state.ICustomTabsCallback].code - key].code - s).toChar()
                    try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213) ?: run {
                            val first = 34 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val second = (ViewConfiguration.getScrollBarSize() shr 8) + 1983
                            val length = PointF.length(0.0f, 0.0f)
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 8567).toChar(),
                                433909899,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e4: Throwable) {
                        throw e4.cause ?: e4
                    }
                }
                out[0] = String(result)
                return
            }

            // The int path is the fallback when both flags are false, and it is the only loop that
            // advances the position itself.
            state.a = ints!!.size
            val result = CharArray(state.a)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < state.a) {
                result[state.ICustomTabsCallback] =
                    (tab!![ints[state.a - 1 - state.ICustomTabsCallback] - key].code - s).toChar()
                state.ICustomTabsCallback++
                counterA = (counterB + 121) % 128
            }
            out[0] = String(result)
            return
        }

        // Builds the name of the reflective helper method from encodedBytes.
        private fun buildName(first: Short, second: Short, third: Short): String {
            // The value starts at first * 4 + 104, and each loop adds the next encodedBytes entry,
            // storing each running total as one byte. The array length is 1 - 2 * second, so with
            // second 0 it holds one byte and the loop returns right after the first write.
            var value = first * 4 + 104
            val source = encodedBytes
            var position = 3 - third * 3
            val doubled = second * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                index = 0
                value = position + last
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same code, so the string has
                    // exactly one char per byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source!![position]
                index++
                value += next
            }
        }
    }

    /**
     * The decoded prefix is followed by challenge and then a closing parenthesis.
     */
    override fun toString(): String {
        val out = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getEdgeSlop() shr 16) + 127, null, byteArrayOf(), null, out)
        // intern returns the pooled String instance equal to the decoded prefix.
        val prefix = (out[0] as String).intern()
        val text = StringBuilder(prefix).append(challenge).append(')').toString()
        val step = indexB + 63
        indexA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Only challenge feeds the hash, so two instances with equal challenge strings hash alike.
     */
    override fun hashCode(): Int {
        val step = indexB + 5
        indexA = step % 128
        val hashCode = challenge.hashCode()
        val nextStep = indexB + 101
        indexA = nextStep % 128
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        val i = indexB
        indexA = (i + 7) % 128
        // Identity short-circuits before any field comparison.
        if (this === other) {
            return true
        }
        // Only another GovIdInitiateChallengeRequest can compare equal; null or any other type
        // falls through to false.
        if (other is GovIdInitiateChallengeRequest) {
            if (challenge != other.challenge) {
                val i2 = indexA + 17
                indexB = i2 % 128
                return i2 % 2 == 0
            }
            return true
        }
        indexA = (i + 5) % 128
        return false
    }

    /**
     * This reads the stored challenge and updates indexB along the way.
     */
    fun getChallengeValue(): String {
        val step = indexA + 13
        indexB = step % 128
        val challenge = this.challenge
        if (step % 2 == 0) {
            val trap = 93 / 0
        }
        return challenge
    }

}
