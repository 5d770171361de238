/*
 * Defines a small value type that wraps one string. Its companion builds six named instances at
 * class load by decoding character data, plus one empty instance. Decoding shifts each character
 * by an offset and passes it, with a shared key, through a Method obtained at runtime. It then
 * optionally rotates and reverses the array and hands the string back through a one-element array.
 * The key must be set before the named instances are built, which the companion's first init block
 * does; equality, hashing, text output and the name getter go through the wrapped string and also
 * update shared static step counters.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import decoder.CharCursor
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import o.MediaBrowserCompat

/**
 * The constructor is private, so instances exist only as the fields built inside the companion.
 */
class EventName private constructor(private val text: String) {
    init {
        // Runtime argument check
        Intrinsics.checkNotNullParameter(text, "")
    }

    override fun equals(other: Any?): Boolean {
        val guard = 2 % 2
        var seed = accessSeed
        val step = seed + 57
        accessState = step % 128
        val parity = step % 2
        if (this === other) {
            seed += 33
            accessState = seed % 128
            return seed % 2 == 0
        }
        // Anything that is not an EventName, null included, is unequal; two distinct instances are
        // equal exactly when their wrapped strings match.
        if (other !is EventName) {
            return false
        }
        val eventName: EventName = other
        if (text != eventName.text) {
            val nextStep = accessSeed + 99
            accessState = nextStep % 128
            val nextParity = nextStep % 2
            return false
        }
        return true
    }

    /**
     * Returns the name of the event.
     */
    val name: String
        get() {
            val guard = 2 % 2
            val step = accessState + 105
            var next = step % 128
            accessSeed = next
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val result = text
            next += 67
            accessState = next % 128
            val parity = next % 2
            return result
        }

    /**
     * The hash comes from the wrapped string alone, in line with equals, which also compares only
     * that string.
     */
    override fun hashCode(): Int {
        val guard = 2 % 2
        val step = accessState + 103
        accessSeed = step % 128
        val parity = step % 2
        val value = text
        if (parity == 0) {
            value.hashCode()
            throw NullPointerException()
        }
        val hash = value.hashCode()
        val nextStep = accessState + 61
        accessSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            val crash = 52 / 0
        }
        return hash
    }

    override fun toString(): String {
        val guard = 2 % 2
        val seed = accessSeed
        val step = seed + 23
        accessState = step % 128
        val parity = step % 2
        // The raw wrapped string is returned with no decoration, so this gives the same text as
        // the name getter.
        val result = text
        val nextStep = seed + 3
        accessState = nextStep % 128
        val nextParity = nextStep % 2
        return result
    }

    companion object {
        private val byteTable: ByteArray? = byteArrayOf()
        private val tableSize: Int = 160

        // Step counters; an even step in some members ends in an exception.
        private var decodeState: Int = 0
        private var decodeSeed: Int = 1
        private var accessState: Int = 0
        private var accessSeed: Int = 1
        /**
         * Passed as the second argument to the reflected per-character method in decode; it stays
         * zero until initKeyValue runs.
         */
        private var keyValue: Int = 0

        /**
         * Kotlin runs companion initializers in declaration order, so this sets keyValue before
         * FIRST through SIXTH call decode, which reads it.
         */
        init {
            initKeyValue()
        }

        /**
         * The arguments come from platform calls on fixed inputs; for example
         * getPackedPositionGroup(0L) is 0, so the rotation is 13. The decoded text is interned so
         * that equal names share one String object.
         */
        @JvmField
        val FIRST: EventName = run {
            val result = arrayOfNulls<Any>(1)
            decode(
                13 - ExpandableListView.getPackedPositionGroup(0L),
                charArrayOf(),
                MotionEvent.axisFromString("") + 14,
                false,
                236 - TextUtils.getTrimmedLength(""),
                result
            )
            EventName((result[0] as String).intern())
        }

        @JvmField
        val SECOND: EventName = run {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The sign of the fraction, which is 0 for zero inputs, plus 4 gives the rotation; the
            // sign of the minimum volume plus 5 gives the length in the same way.
            val rotation = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 4
            val minVolume = AudioTrack.getMinVolume()
            val count = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 5
            val result = arrayOfNulls<Any>(1)
            decode(rotation, charArrayOf(), count, true, 237 - TextUtils.indexOf("", "", 0), result)
            EventName((result[0] as String).intern())
        }

        @JvmField
        val THIRD: EventName = run {
            val result = arrayOfNulls<Any>(1)
            decode(
                View.getDefaultSize(0, 0) + 14,
                charArrayOf(),
                23 - Color.alpha(0),
                true,
                239 - (ViewConfiguration.getLongPressTimeout() shr 16),
                result
            )
            EventName((result[0] as String).intern())
        }

        @JvmField
        val FOURTH: EventName = run {
            val cpuTime = Process.getElapsedCpuTime()
            // The sign of the elapsed CPU time is added to 16 to form the rotation.
            val rotation = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 16
            val result = arrayOfNulls<Any>(1)
            decode(
                rotation,
                charArrayOf(),
                TextUtils.getCapsMode("", 0, 0) + 17,
                false,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 239,
                result
            )
            EventName((result[0] as String).intern())
        }

        @JvmField
        val FIFTH: EventName = run {
            val rotation = 11 - KeyEvent.normalizeMetaState(0)
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // Both the length and the offset subtract the sign of the global action key timeout.
            val count = 18 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
            val secondTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val offset = 267 - (if (secondTimeout < 0L) -1 else if (secondTimeout == 0L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decode(rotation, charArrayOf(), count, false, offset, result)
            EventName((result[0] as String).intern())
        }

        @JvmField
        val SIXTH: EventName = run {
            val result = arrayOfNulls<Any>(1)
            decode(
                3 - View.MeasureSpec.getSize(0),
                charArrayOf(),
                68 - AndroidCharacter.getMirror('0').code,
                true,
                Color.rgb(0, 0, 0) + 16777454,
                result
            )
            EventName((result[0] as String).intern())
        }

        /**
         * Wraps the empty string directly, without any decoding.
         */
        @JvmField
        val EMPTY: EventName = EventName("")

        init {
            // accessSeed is still 1 here, because building the instances above touches no access
            // counter, so step is 58 and accessState becomes 58.
            val step = accessSeed + 57
            accessState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the key used by the decoder.
         */
        @JvmStatic
        internal fun initKeyValue() {
            // This fixed value goes with every character to the reflected method, so decode must
            // not run before this assignment.
            keyValue = 1474948589
        }

        /**
         * Decodes [d] characters of [character]: each one is shifted by [offset] and passed through
         * a method resolved at runtime, the result is rotated by [n] characters and reversed
         * if [reverse] is set. The decoded string is stored in oArray[0].
         */
        private fun decode(
            n: Int,
            character: CharArray,
            d: Int,
            reverse: Boolean,
            offset: Int,
            oArray: Array<Any?>
        ) {
            val guard = 2 % 2
            // The cursor carries the loop index in mark, the current source character and the
            // rotation amount, and it is handed to the reflected advance call.
            val reader = CharCursor()
            var charArray = CharArray(d)
            // Decoding each character.
            reader.mark = 0

            // The loop body never increments mark itself, so the loop ends only once the reflected
            // call below moves the cursor to d. The character array must hold at least d entries
            // for the indexing below.
            while (reader.mark < d) {
                val step = decodeSeed + 89
                decodeState = step % 128
                val parity = step % 2
                reader.current = character[reader.mark]
                // Adds the offset to the code before the reflected step; for example, a code of 10
                // with offset 236 gives 246, and toChar keeps only the low 16 bits if the sum
                // overflows.
                charArray[reader.mark] = (offset + reader.current.code).toChar()
                val index = reader.mark
                val ch = charArray[index]
                val key = keyValue
                try {
                    // The numeric lookup is tried first; when it yields null, the seven-argument
                    // call supplies the Method, whose parameter types are two ints.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val first = Gravity.getAbsoluteGravity(0, 0) + 68
                        val second = View.resolveSizeAndState(0, 0, 0) + 1150
                        val elapsed = SystemClock.elapsedRealtime()
                        val third = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 41095).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -107704919, false,
                            decodeString(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // The static method receives the shifted code and the key, and its Char result
                    // replaces the shifted character.
                    charArray[index] = (method as Method).invoke(null, ch.code, key) as Char

                    // A second reflected method, taking two objects, is invoked with the cursor in
                    // both positions; this call is what moves the loop forward.
                    var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advance == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 32
                        val minVolume = AudioTrack.getMinVolume()
                        val second = 2064 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val third = (20750 - TextUtils.indexOf("", '0')).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -108810886, false,
                            decodeString(b.toInt(), b1.toShort(), b1.toShort()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, reader, reader)
                } catch (th: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one, and the throwable itself otherwise.
                    if (th.cause == null) {
                        throw th
                    }
                    throw th.cause!!
                }
            }

            // Rotate the result by n characters.
            if (n > 0) {
                val step = decodeState + 27
                decodeSeed = step % 128
                val parity = step % 2
                // Left rotation by n: with d 5, n 2 and "abcde", the first two characters move to
                // the end and the rest move to the front, giving "cdeab". n must not exceed d, or
                // arraycopy throws.
                reader.shift = n
                val input = CharArray(d)

                // A separate copy is needed because both blocks are written back into charArray,
                // which would otherwise overwrite characters not yet read.
                System.arraycopy(charArray, 0, input, 0, d)
                System.arraycopy(input, 0, charArray, d - reader.shift, reader.shift)
                System.arraycopy(input, reader.shift, charArray, 0, d - reader.shift)
            }

            if (reverse) {
                val step = decodeState + 71
                decodeSeed = step % 128
                val parity = step % 2
                val reversed = CharArray(d)
                reader.mark = 0
                val nextStep = decodeState + 71
                decodeSeed = nextStep % 128
                val nextParity = nextStep % 2

                while (reader.mark < d) {
                    // Mirrors positions, so index 0 takes the last character; the cursor again
                    // advances only through the reflected call.
                    reversed[reader.mark] = charArray[d - reader.mark - 1]
                    try {
                        var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (advance == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 33
                            val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 2064
                            val third = (20751 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -108810886, false,
                                decodeString(b.toInt(), b1.toShort(), b1.toShort()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, reader, reader)
                    } catch (th2: Throwable) {
                        if (th2.cause == null) {
                            throw th2
                        }
                        throw th2.cause!!
                    }
                }
                // The reversed array replaces the working one, so rotation is always applied
                // before reversal.
                charArray = reversed
            }
            // The result travels back through the array because the function returns nothing;
            // callers read oArray[0] and cast it to String.
            oArray[0] = String(charArray)
        }

        /**
         * Builds a string of 4 * [n] + 1 characters, starting from 114 - 2 * [s2] and adding
         * entries of the byte table from position 4 - 3 * [offsetSeed] on.
         */
        private fun decodeString(n: Int, offsetSeed: Short, s2: Short): String {
            // Every call here passes n as 0, so size is 1: the first byte is written and returned
            // before the table is read, and the null-table branch only changes value.
            var position = 4 - offsetSeed * 3
            val table = byteTable
            var value = 114 - s2 * 2
            val size = n * 4 + 1
            val bArr = ByteArray(size)
            var i: Int
            if (table == null) {
                value = size + value
                position++
                i = 0
            } else {
                i = 0
            }
            while (true) {
                val next = i + 1
                bArr[i] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the character with the same code from 0 to 255,
                    // so value wraps modulo 256 through toByte.
                    return String(bArr, Charsets.ISO_8859_1)
                }
                // Each later byte is the running value plus the next table entry, an accumulated
                // sum rather than the entries themselves.
                value += table!![position]
                position++
                i = next
            }
        }
    }
}
