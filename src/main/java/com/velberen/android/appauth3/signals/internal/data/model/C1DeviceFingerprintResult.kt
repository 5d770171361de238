/*
 * Holds a pair of integers, exposes them through getters and builds a text form where decoded
 * pieces of text surround the two values. equals and hashCode compare both integers. Each of the
 * five members also updates the counters cursorA or cursorB in the companion object, so that state
 * is shared by all instances and has no synchronization. toString gets its text from decodeString,
 * which looks up two helper methods by reflection through ReflectionHelper, using names built by
 * buildKeyString.
 */
package com.velberen.android.appauth3.signals.internal.data.model

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.DecodeState
import o.ReflectionHelper
import java.lang.reflect.Method

/**
 * The two constructor values are the only instance state, and they are fixed once the object is
 * built.
 */
public class C1DeviceFingerprintResult(private val primaryField: Int, private val secondaryValue: Int) {
    public val primary: Int
        get() {
            val n = 2 % 2
            val original = cursorB
            // The shared counters are reduced modulo 128, so for non-negative inputs they stay
            // within 0..127.
            cursorA = (original + 73) % 128
            val primary = primaryField
            val next = original + 81
            cursorA = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return primary
        }
    public val secondary: Int
        get() {
            val n = 2 % 2
            val step = cursorB + 85
            cursorA = step % 128
            val secondary = secondaryValue
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return secondary
        }
    public override fun toString(): String {
        val n = 2 % 2
        val primary = primaryField
        val secondary = secondaryValue
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val prefixOut = arrayOfNulls<Any>(1)
        // decodeString returns nothing; it writes its text into slot 0 of the one-element array,
        // which is then read back and cast to String.
        decodeString(36 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), CharArray(0), 38 + View.MeasureSpec.getSize(0), true, 145 - packedPositionForGroup.compareTo(0L), prefixOut)
        // The text is built in this order: decoded prefix, primary, decoded separator, secondary,
        // decoded suffix.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(primary)
        val uptimeMillis = SystemClock.uptimeMillis()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val separatorOut = arrayOfNulls<Any>(1)
        // The numeric arguments come from platform calls made at runtime, so they are not fixed at
        // compile time.
        decodeString(8 + uptimeMillis.compareTo(0L), CharArray(0), 10 - TextUtils.lastIndexOf("", '0', 0), true, 138 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), separatorOut)
        builder.append((separatorOut[0] as String).intern()).append(secondary)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val length = PointF.length(0.0f, 0.0f)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(1 - KeyEvent.normalizeMetaState(0), charArrayOf('\u0000'), 1 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1), true, 87 + (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), suffixOut)
        // cursorB is updated only after the full string has been built, using the cursorA value
        // that the getters or other members left behind.
        return builder.append((suffixOut[0] as String).intern()).toString().also { cursorB = (cursorA + 49) % 128 }
    }

    /**
     * The branch depends on the parity of cursorB + 91 and not on the object. For example, with
     * cursorB 0 the step is 91, which is odd, so primary 2 and secondary 3 give 3 + 2 * 31 = 65.
     */
    public override fun hashCode(): Int {
        val n = 2 % 2
        val step = cursorB + 91
        cursorA = step % 128
        val result = if (step % 2 == 0) {
            (primaryField.hashCode() % 110) ushr secondaryValue.hashCode()
        } else {
            secondaryValue.hashCode() + primaryField.hashCode() * 31
        }
        val next = cursorB + 17
        cursorA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Checks run in this order: identity, then type, then primaryField, then secondaryValue. A
     * difference in secondaryValue returns false and also moves cursorB.
     */
    public override fun equals(other: Any?): Boolean {
        val n = 2 % 2
        var original = cursorB
        val step = original + 43
        var wrapped = step % 128
        cursorA = wrapped
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is C1DeviceFingerprintResult) {
            original += 15
            cursorA = original % 128
            return original % 2 == 0
        }
        if (primaryField != other.primaryField) {
            original += 11
            cursorA = original % 128
            return original % 2 == 0
        }
        if (secondaryValue != other.secondaryValue) {
            wrapped += 77
            cursorB = wrapped % 128
            return false
        }
        return true
    }
    public companion object {
        private val checksumSeed = 99
        private val lookupTable = byteArrayOf()
        /**
         * stateToken and stateIndex are changed only by decodeString, while cursorA and cursorB
         * are changed by the instance members.
         */
        private var stateToken = 0
        private var stateIndex = 1
        private var cursorB = 0
        private var cursorA = 1
        /**
         * Passed unchanged as the second argument to the first reflective helper for every
         * character.
         */
        private var probeKey = 1474948449

        // Builds a reflective member name from the lookup table; the bytes are read with a zero high byte.
        private fun buildKeyString(lang: Byte, kind: Byte, switchIndex: Short): String {
            var seed = 114 - switchIndex * 2
            val table = lookupTable
            var counter = 4 - lang * 3
            val length = kind * 3 + 1
            val keyBuf = ByteArray(length)
            var index: Int
            if (table == null) {
                val next = counter + 1
                index = 0
                seed = counter + length
                counter = next
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                keyBuf[index] = seed.toByte()
                // The loop returns before it reads the table, so only length - 1 bytes are read.
                if (next == length) {
                    // Masking with 0xff maps each byte to a character code in 0..255, even where
                    // the byte is negative.
                    return String(CharArray(length) { (keyBuf[it].toInt() and 0xff).toChar() })
                }
                val step = table[counter]
                counter++
                index = next
                seed += step
            }
        }

        // Decodes the given characters through reflectively resolved helpers and stores the text in out[0].
        private fun decodeString(shift: Int, input: CharArray, charLength: Int, shouldReverse: Boolean, checksum: Int, out: Array<Any?>) {
            // For each position, the input character plus checksum is passed with probeKey to the
            // first helper, whose returned Char replaces it. After that, the optional rotation and
            // reversal are applied.
            val n = 2 % 2
            val state = DecodeState()
            var buf = CharArray(charLength)
            state.index = 0
            stateIndex = (stateToken + 11) % 128
            // Nothing in this loop increments state.index itself, so the loop ends only if the
            // second helper advances it.
            while (state.index < charLength) {
                stateIndex = (stateToken + 75) % 128
                state.current = input[state.index]
                buf[state.index] = (checksum + state.current.code).toChar()
                val position = state.index
                val encoded = buf[position]
                val key = probeKey
                val decoded = try {
                    // A method is resolved only when the cache has none for this id. Later calls
                    // reuse the cached Method.
                    var method = ReflectionHelper.getCachedMethod(492690937)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val zero: Byte = 0
                        method = ReflectionHelper.resolveMethod(
                            globalActionKeyTimeout.compareTo(0L) + 67,
                            (KeyEvent.getMaxKeyCode() shr 16) + 1150,
                            (41096 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -107704919,
                            false,
                            buildKeyString(zero, zero, (zero + 1).toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    // A failure inside the invoked method reaches here wrapped, so its cause is
                    // rethrown when present. Otherwise the throwable is rethrown as it is.
                    throw e.cause ?: e
                }
                buf[position] = decoded
                try {
                    var method = ReflectionHelper.getCachedMethod(491453738)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val zero: Byte = 0
                        method = ReflectionHelper.resolveMethod(
                            33 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            2063 - android.os.Process.getGidForName(""),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 20751).toChar(),
                            -108810886,
                            false,
                            buildKeyString(zero, zero, zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift. For example, "abcde" with shift 2 becomes "cdeab": head[2..5)
            // moves to the front and head[0..2) moves to the end. A shift larger than charLength
            // makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                // The copy is needed because both arraycopy calls write into buf while reading the
                // original order.
                val head = CharArray(charLength)
                System.arraycopy(buf, 0, head, 0, charLength)
                System.arraycopy(head, 0, buf, charLength - state.shift, state.shift)
                System.arraycopy(head, state.shift, buf, 0, charLength - state.shift)
            }
            if (shouldReverse) {
                stateToken = (stateIndex + 31) % 128
                val reversed = CharArray(charLength)
                state.index = 0
                // Reversal fills a separate array, reading buf from its last character down. As in
                // the first loop, progress relies on the helper advancing state.index.
                while (state.index < charLength) {
                    stateToken = (stateIndex + 121) % 128
                    reversed[state.index] = buf[charLength - state.index - 1]
                    try {
                        var method = ReflectionHelper.getCachedMethod(491453738)
                        if (method == null) {
                            val zero: Byte = 0
                            method = ReflectionHelper.resolveMethod(
                                32 - ImageFormat.getBitsPerPixel(0),
                                2063 - android.os.Process.getGidForName(""),
                                (20751 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                -108810886,
                                false,
                                buildKeyString(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // buf is replaced only after the reversed array is complete, so that the copying
                // never reads characters that were already overwritten.
                buf = reversed
            }
            // The result is the final character buffer turned into a String and stored in out[0].
            out[0] = buf.concatToString()
        }
    }
}
