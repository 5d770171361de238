/*
 * Wraps one raw string as a value object used for equality, hashing and display. Every member also
 * advances counters in the companion object, seqA/seqB and indexA/indexB, always reducing them
 * modulo 128, so they stay in 0..127 and are shared by all instances. toString gets its prefix
 * from decode, a char-by-char transform whose steps call methods resolved at run time through
 * MediaBrowserCompat.CoroutineDebuggingKt. buildName supplies name arguments for some of those
 * lookups.
 */
package com.velberen.android.identity.challenge.network.smartStepUp

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * raw is the only instance state; value, equals, hashCode and toString all derive from it.
 */
class NfcCardValidateResponse(private val raw: String) {
    /**
     * Returns raw unchanged; both writes to seqB use the seqA read once into first, e.g. seqA 10
     * gives seqB 103 and then 13, so only the second write survives.
     */
    val value:String get() {
        val first = seqA
        seqB = (first + 93) % 128
        val text = raw
        seqB = (first + 3) % 128
        return text
    }

    override fun toString(): String {
        val friction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction minus 1: a positive friction gives shift 0, zero gives
        // -1.
        val shift = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1
        val mask = (50092 - android.os.Process.getGidForName("")).toChar()
        val out = arrayOfNulls<Any>(1)
        decode(shift, charArrayOf(), mask, charArrayOf(), charArrayOf(), out)
        // decode leaves its String in out[0]; interning makes equal prefixes share one instance.
        val prefix = (out[0] as String).intern()
        // The result is the prefix, then raw, then a closing parenthesis.
        val text = StringBuilder(prefix).append(raw).append(')').toString()
        seqB = (seqA + 7) % 128
        return text
    }

    override fun hashCode(): Int {
        seqA = (seqB + 59) % 128
        // Delegates to raw so that objects equal under equals, which compares raw, also hash
        // alike.
        val hashCode = raw.hashCode()
        val step = seqB + 81
        seqA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    override fun equals(other: Any?): Boolean {

        // The same reference returns before any type check or counter update.
        if (this === other) return true
        // Any other type, including null, is unequal; only this branch updates the counters.
        if (other !is NfcCardValidateResponse) {
            val first = seqA
            seqB = (first + 49) % 128
            val step = first + 115
            seqB = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }

        // Equality is by the content of raw alone, matching hashCode.
        return raw == other.raw
    }

    companion object {
        private var indexA = 0

        private var indexB = 1

        /**
         * seqA/seqB are stepped by the instance members and indexA/indexB by decode.
         */
        private var seqA = 0

        private var seqB = 1

        /**
         * buildName reads this only after writing its first byte; with lengthFactor 0, as in every
         * call here, it returns before indexing it.
         */
        private val DATA = byteArrayOf()

        /**
         * keyChar, keyInt and keyLong are each xored with the same 64-bit constant in decode and
         * folded into every output char.
         */
        private var keyChar: Char = '\ubaa0'

        private var keyInt = -412632416

        private var keyLong = 7231688744573787761L

        // Decodes the given char sequence into out[0]; helper methods are resolved reflectively.
        @JvmStatic
        private fun decode(shift: Int, data: CharArray, mask: Char, keyA: CharArray, keyB: CharArray, out: Array<Any?>) {
            // The parcel's CoroutineDebuggingKt field is the loop position; the parcel is passed
            // to the resolved methods and its ArtificialStackFrames field is read back after them.
            val parcel = ICustomTabsService_Parcel()
            val stateLength = keyB.size
            val state = CharArray(stateLength)
            val tableLength = keyA.size
            val table = CharArray(tableLength)
            // Working copies, so the per-step rewrites of table and state leave the caller's keyA
            // and keyB untouched.
            System.arraycopy(keyB, 0, state, 0, stateLength)
            System.arraycopy(keyA, 0, table, 0, tableLength)
            // Only state[0] is mixed with mask and only table[2] with shift, so keyB needs at
            // least one char and keyA at least three.
            state[0] = (state[0].code xor mask.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val length = data.size
            val result = CharArray(length)
            parcel.CoroutineDebuggingKt = 0
            // One output char per input char; empty data yields an empty string.
            while (parcel.CoroutineDebuggingKt < length) {
                indexA = (indexB + 57) % 128
                // Each lookup first tries a numeric key; if that returns null, a second call with
                // the full argument set resolves the Method, which is invoked statically.
                val tableIndex = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - TextUtils.indexOf("", "", 0, 0),
                            2247 - (android.os.Process.myTid() shr 22),
                            (59293 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                            937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original one.
                    throw e.cause ?: e
                }
                val stateIndex = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", '0', 0, 0) + 16,
                            597 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (54782 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            2052617870, false, buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state is indexed by position modulo 4, e.g. position 6 uses state[2], so this
                // needs state to hold at least four chars.
                val mixed = state[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = table[tableIndex]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            18 - TextUtils.lastIndexOf("", '0', 0),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 801,
                            Color.alpha(0).toChar(),
                            -1676170234, false, buildName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, parcel, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateMixed = state[stateIndex].code * 32718
                val nextTableChar = table[tableIndex]
                val replacement = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            44 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            1259 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16855).toChar(),
                            1857473474, false, buildName(0, 0, 2),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, stateMixed, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // table and state are rewritten in place at stateIndex, so each step depends on
                // all earlier ones and chars must be processed in order.
                table[stateIndex] = replacement
                state[stateIndex] = parcel.ArtificialStackFrames
                val position = parcel.CoroutineDebuggingKt
                val current = data[parcel.CoroutineDebuggingKt]
                // The output char is state[stateIndex] xored with the input char and the three key
                // fields, then truncated from the long back to a 16-bit char.
                result[position] = (state[stateIndex].code.toLong() xor current.code.toLong()
                        xor (keyLong xor -0x1eb204ed18984560L)
                        xor (keyInt.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                        xor (keyChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                parcel.CoroutineDebuggingKt++
                indexB = (indexA + 19) % 128
            }
            val text = String(result)
            val step = indexA + 101
            indexB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Builds a short name string from DATA, used for the reflective lookups above.
        @JvmStatic
        private fun buildName(lengthFactor: Int, skip: Byte, base: Int): String {
            // Writes base+67 as the first byte, then each later byte adds the next DATA byte,
            // starting at index 4 when skip is 0.
            val source = DATA
            val count = lengthFactor * 4
            var current = base + 67
            var index = 3 - skip * 2
            // With lengthFactor 0 the array holds one byte and last is 0, so the loop returns at
            // once: base 0, 1 and 2 give one-byte strings of values 67, 68 and 69, read as
            // ISO-8859-1.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                current += source[index]
            }
        }
    }

}
