/*
 * Holds a phone type and number, plus two string constants, MOBILE and HOME, which are built once
 * when the class loads. The companion's init calls initCounter first, then calls decryptString
 * twice. decryptString offsets each character, passes it with counter through a Method looked up
 * via MediaBrowserCompat.CoroutineDebuggingKt, and may then rotate and reverse the result;
 * decodeString builds the name used for that lookup. The static ints sequence and state are shared
 * by every instance, and each property accessor rewrites them, so their values depend on the order
 * of all accessor calls in the process.
 */
package com.velberen.credittracker.api.model.enrollment

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.MediaBrowserCompat
import runtime.CharCursor

class CustomerPhoneNumber {
    companion object {
        /**
         * Byte table read by decodeString from position 4 - 3 * indexSeed onward; each byte read
         * is added to the running value.
         */
        private val encodedData = byteArrayOf()
        private val encodedDataSeed = 26
        /**
         * decodeCount and decodeState feed each other inside decryptString, and the % 128 keeps
         * each in 0..127.
         */
        private var decodeCount = 0
        private var decodeState = 1
        /**
         * sequence and state are rewritten by the init block and the phoneType and phoneNumber
         * accessors, and every write reduces them % 128.
         */
        private var sequence = 0
        private var state = 1
        /**
         * counter is the second argument of every character transform in decryptString, so
         * initCounter must run before the first decryptString call.
         */
        private var counter = 0

        @JvmField
        val MOBILE: String

        @JvmField
        val HOME: String

        init {
            initCounter()
            val mobile = arrayOfNulls<Any>(1)
            decryptString(
                5 - Color.red(0),
                charArrayOf(),
                android.os.Process.getGidForName("") + 7,
                true,
                View.getDefaultSize(0, 0) + 163,
                mobile
            )
            // The result comes back through the one-slot array, and intern() makes equal strings
            // share one pooled instance.
            MOBILE = (mobile[0] as String).intern()
            val home = arrayOfNulls<Any>(1)
            decryptString(
                2 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                charArrayOf(),
                4 - TextUtils.getOffsetAfter("", 0),
                false,
                AndroidCharacter.getMirror('0').code + 116,
                home
            )
            HOME = (home[0] as String).intern()
            // state is still at its initial 1 here, so step is 16 and sequence becomes 16.
            val step = state + 15
            sequence = step % 128
            if (step % 2 != 0) {
                4 / 0
            }
        }

        @JvmStatic
        internal fun initCounter() {
            counter = 1474948469
        }

        // Builds a method name from the encoded byte table.
        private fun decodeString(indexSeed: Int, lengthSeed: Int, valueSeed: Short): String {
            // For indexSeed 0, reading starts at position 4, and value starts at 112 + 2 *
            // valueSeed.
            var index = 4 - indexSeed * 3
            var value = valueSeed * 2 + 112
            val encoded = this.encodedData
            // Output length is 1 - 2 * lengthSeed. With lengthSeed 0, as in both calls here, one
            // byte is written and the method returns before reading the table.
            val length = 1 - lengthSeed * 2
            val data = ByteArray(length)
            var j: Int
            if (encoded == null) {
                value = index + value
                index++
                j = 0
            } else
                j = 0
            while (true) {
                val next = j + 1
                data[j] = value.toByte()
                if (next == length) {
                    return String(data, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value plus the next table entry, truncated to
                // a byte when stored.
                value += encoded[index]
                index++
                j = next
            }
        }

        // Shifts and transforms the source characters, then optionally rotates and reverses them.
        private fun decryptString(rotation: Int, source: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // The cursor carries the index, current char and shift, and the reflectively invoked
            // advance method receives it as both of its arguments.
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            // decodeCount becomes (decodeState + 1) % 128; with decodeState 1 that is 2.
            val step = decodeState + 1
            decodeCount = step % 128
            // The loop body never changes cursor.index directly, so progress depends on the
            // advance call below receiving the cursor.
            while (cursor.index < length) {
                cursor.current = source[cursor.index]
                // Each source char is first shifted by offset, then replaced by the transform's
                // result for that shifted code and counter.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val value = chars[position]
                val key = counter
                val decoded = try {
                    // The lookup uses a fixed key; only when it returns null is the Method
                    // resolved again from the longer argument list, using a name from
                    // decodeString.
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (transform == null) {
                        val now = SystemClock.elapsedRealtimeNanos()
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            69 - (if (now < 0L) -1 else if (now == 0L) 0 else 1),
                            TextUtils.getOffsetAfter("", 0) + 1150,
                            (TextUtils.getOffsetBefore("", 0) + 41096).toChar(),
                            -107704919,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (transform as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when present and the throwable itself otherwise.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advance == null) {
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.argb(0, 0, 0, 0) + 33,
                            android.os.Process.getGidForName("") + 2065,
                            (20751 - TextUtils.indexOf("", "")).toChar(),
                            -108810886,
                            false,
                            decodeString(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". rotation must not exceed length, or the arraycopy calls throw.
            if (rotation > 0) {
                cursor.shift = rotation
                // The copy is needed because both arraycopy calls write into chars while reading
                // the unrotated order.
                val tmp = CharArray(length)
                System.arraycopy(chars, 0, tmp, 0, length)
                System.arraycopy(tmp, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(tmp, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Reversal comes after any rotation, so "cdeab" would become "baedc".
            if (reverse) {
                val rslt = CharArray(length)
                cursor.index = 0
                // decodeState becomes (decodeCount + 77) % 128, so only calls with reverse set
                // move it.
                val reverseStep = decodeCount + 77
                decodeState = reverseStep % 128
                while (cursor.index < length) {
                    rslt[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (advance == null) {
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - Gravity.getAbsoluteGravity(0, 0),
                                2063 - TextUtils.indexOf("", '0', 0),
                                (TextUtils.indexOf("", '0') + 20752).toChar(),
                                -108810886,
                                false,
                                decodeString(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = rslt
            }
            out[0] = String(chars)
        }
    }

    var phoneType: String? = null
        get() {
            // Returns the stored value and moves state to (sequence + 81) % 128; sequence 16 gives
            // state 97.
            val current = sequence
            state = (current + 41) % 128
            val inv = field
            val step = current + 81
            state = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return inv
        }
        set(value) {
            // Stores the value and sets sequence to (state + 83) % 128; state 1 gives 84.
            val current = state
            sequence = (current + 11) % 128
            field = value
            val step = current + 83
            sequence = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

    var phoneNumber: String? = null
        get() {
            // state becomes (sequence + 13) % 128, and sequence then becomes that plus 35, mod
            // 128; sequence 16 gives state 29 and sequence 64.
            val step = sequence + 13
            var next = step % 128
            state = next
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val inv = field
            next += 35
            sequence = next % 128
            return inv
        }
        set(value) {
            // sequence is first (state + 77) % 128 and, past the parity check, (state + 1) % 128;
            // state 97 gives 46, then 98.
            val current = state
            val step = current + 77
            sequence = step % 128
            field = value
            if (step % 2 != 0) {
                89 / 0
            }
            sequence = (current + 1) % 128
        }
}
