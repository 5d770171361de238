/*
 * Holds a name, a scope and a fixed resource id as key lookup parameters, with value equality and
 * hashing over all three. toString joins four fixed text fragments with the field values. Each
 * fragment comes from decodeString, which keeps its loop index in a shared state object and, on
 * each round, calls four static methods it gets by reflection. Each method is requested by a
 * single id first and, when that gives null, requested again with a fuller set of arguments, some
 * of them names built by memberName.
 */
package com.velberen.android.appauth3.common.internal.crypto

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.math.sign

import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Container class for Appauth init
 *
 * Contains information required to retrieve keys
 */
class AppAuthKeyParams(
    val name: String,
    val scope: String,
    code: Int
) {
    // The passed code is not stored; this resource id always is.
    val code: Int = 2131951651

    /**
     * The stored code is always the same constant, so two instances are equal exactly when name
     * and scope match.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without checking any fields.
        if (this === other) return true
        // Null and any other type are never equal.
        if (other !is AppAuthKeyParams) return false

        if (name != other.name) return false
        if (scope != other.scope) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Combines the three hashes with the 31 multiplier so that instances equal under equals always
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    /**
     * Result order is prefix, name, separator, scope, separator, code, suffix; each fragment is
     * decoded again on every call and interned.
     */
    override fun toString(): String {
        val name = name
        val scope = scope
        val code = code
        // Each fragment is decoded from its own offset and seed, both computed from platform calls
        // at call time.
        val prefix = decodeString(
            ViewConfiguration.getKeyRepeatTimeout() shr 16,
            charArrayOf(),
            (19897 - TextUtils.indexOf("", "", 0)).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        val nameSeparator = decodeString(
            -1409404739 - View.MeasureSpec.getMode(0),
            charArrayOf(),
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        val codeSeparator = decodeString(
            View.resolveSizeAndState(0, 0, 0),
            charArrayOf(),
            (1 - SystemClock.elapsedRealtime().sign).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        // A decoded fragment is as long as its input array, and this is the only call that passes
        // a non-empty one, a single char.
        val suffix = decodeString(
            compareToZero(AudioTrack.getMinVolume()) - 729599693,
            charArrayOf('\u60ee'),
            (25995 - compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        // The code is appended as decimal int text.
        return StringBuilder(prefix).append(name).append(nameSeparator).append(scope)
            .append(codeSeparator).append(code).append(suffix).toString()
    }

    private companion object {
        // Byte table the reflective member names are built from
        private val MEMBER_NAME_TABLE = byteArrayOf()
        /**
         * These constants are never used as stored: each key is XORed with KEY_MASK where it is
         * used.
         */
        private const val KEY_MASK = -0x1EB204ED18984560L
        private const val LONG_KEY = -2211835783358727520L
        private const val INT_KEY = -412632416
        private const val CHAR_KEY = '\ua4dc'

        // 1 for positive, 0 for either zero, -1 for negative values and NaN
        private fun compareToZero(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Runs a reflective step and rethrows the cause of its failure when there is one
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps a thrown exception in its cause, so the cause is
                // rethrown to surface the real failure, and a failure with no cause is rethrown
                // unchanged.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string using reflectively loaded cipher steps
        private fun decodeString(
            offset: Int,
            input: CharArray,
            seed: Char,
            table: CharArray,
            keys: CharArray
        ): String {
            // The reflective steps receive this object, which holds the loop index in
            // CoroutineDebuggingKt and a char in ArtificialStackFrames.
            val state = ICustomTabsService_Parcel()
            // Works on copies so the caller's arrays are not changed by the in-place updates
            // below.
            val keyCopy = keys.copyOf()
            val tableCopy = table.copyOf()
            // Only the first key char is mixed with the seed, so keys must have at least one
            // element.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            // The offset is cut to its low 16 bits as a char before it is added, and table must
            // have at least three elements.
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val output = CharArray(input.size)
            // The index is set before the loop because the reflective steps read it through state.
            state.CoroutineDebuggingKt = 0
            while (state.CoroutineDebuggingKt < input.size) {
                // The first step gives an index into tableCopy, taken from state.
                val tableIndex = rethrowingCause {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - ExpandableListView.getPackedPositionChild(0L),
                            2247 - KeyEvent.normalizeMetaState(0),
                            (59293 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, state) as Int
                }
                // The second step gives an index into keyCopy, which is both read and written
                // below.
                val keyIndex = rethrowingCause {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - View.MeasureSpec.getSize(0),
                            Gravity.getAbsoluteGravity(0, 0) + 597,
                            (TextUtils.getOffsetAfter("", 0) + 54782).toChar(),
                            2052617870,
                            false,
                            memberName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, state) as Int
                }
                // The index mod 4 cycles over the first four key chars; for example, index 5 reads
                // keyCopy[1].
                val step = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
                val stepChar = tableCopy[tableIndex]
                // Its return value is dropped, so this step counts only through what it does to
                // state.
                rethrowingCause {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTouchSlop() shr 8) + 19,
                            801 - (android.os.Process.myTid() shr 22),
                            TextUtils.indexOf("", "").toChar(),
                            -1676170234,
                            false,
                            memberName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, state, step, stepChar.code)
                }
                val mixed = keyCopy[keyIndex].code * 32718
                val mixedChar = tableCopy[tableIndex]
                // The fourth step takes only two ints and returns the char that is written into
                // the table next.
                val next = rethrowingCause {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            43 - compareToZero(TypedValue.complexToFloat(0)),
                            1259 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 16855).toChar(),
                            1857473474,
                            false,
                            memberName(0, 2, -1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, mixed, mixedChar.code) as Char
                }
                // These writes come after mixed and mixedChar were read, and later rounds see the
                // updated arrays.
                tableCopy[keyIndex] = next
                // The key char at keyIndex is replaced by the char held in state, and that new
                // value is read on the next line.
                keyCopy[keyIndex] = state.ArtificialStackFrames
                val position = state.CoroutineDebuggingKt
                // The output char is the XOR of the updated key char, the input char and three
                // values derived from the key constants and KEY_MASK, cut to 16 bits.
                output[position] = (keyCopy[keyIndex].code.toLong() xor
                        input[state.CoroutineDebuggingKt].code.toLong() xor
                        (LONG_KEY xor KEY_MASK) xor
                        (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
                        (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.CoroutineDebuggingKt++
            }
            return String(output)
        }

        // Builds a member name from the byte table, one char per byte
        private fun memberName(length: Short, start: Int, offset: Byte): String {
            // The result has length * 2 + 1 chars; for example, length 0 gives a single char.
            val last = length * 2
            // The index is incremented before each read, so the first byte read from the table is
            // at offset + 5.
            var index = offset + 4
            var value = start + 67
            val bytes = ByteArray(last + 1)
            var position = 0
            bytes[position] = value.toByte()
            // Each later char is a running sum: the previous value plus the next table byte.
            while (position != last) {
                index++
                position++
                value += MEMBER_NAME_TABLE[index]
                // toByte keeps only the low 8 bits of the sum.
                bytes[position] = value.toByte()
            }
            // Masking with 0xff maps each byte to 0..255, so negative bytes do not become high
            // chars.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
