/*
 * Holds a pair of Compose colors for inline links, exposing them through getters and giving
 * toString, hashCode and equals over both colors. Each getter and override advances two shared
 * companion counters, each kept in 0..127 by adding a constant and taking the remainder by 128,
 * and several branches are chosen by the parity of those sums. toString gets its literal text
 * pieces from decode, which builds a string from a character table through methods obtained by
 * reflection and then rotates, reverses and shifts it. decodeName builds a string that is passed
 * to some of those lookups.
 */
package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.graphics.Color
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Both colors are fixed at construction and the class has no setters, so an instance's colors
 * never change after it is built.
 */
class LinkColorOptions(
    private val primaryColor: Color,
    private val secondaryColor: Color
) {

    /**
     * Returns primaryColor unchanged; the surrounding arithmetic only moves hashState and
     * toggleState, so each read alters the counters that other members branch on.
     */
    val primary: Color
        get() {
            val a = 2 % 2
            val a2 = toggleState + 87
            hashState = a2 % 128
            val a3 = a2 % 2
            val v = primaryColor
            val a4 = hashState + 31
            toggleState = a4 % 128
            val a5 = a4 % 2
            return v
        }

    /**
     * Returns secondaryColor; on the way it sets toggleState from hashState plus 49, so reading it
     * also shifts the shared counters.
     */
    val secondary: Color
        get() {
            val a = 2 % 2
            val a2 = hashState + 49
            toggleState = a2 % 128
            if (a2 % 2 == 0) {
                null!!.hashCode()
            }
            return secondaryColor
        }

    override fun toString(): String {
        val a = 2 % 2
        // decode writes its string into slot 0 of a one-element array, so each result is read back
        // from that slot and cast to String.
        val prefix = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), false, intArrayOf(), prefix)
        // The text is assembled as the prefix, the primary color, the separator, the secondary
        // color and a closing parenthesis.
        val builder = StringBuilder((prefix[0] as String).intern())
            .append(primaryColor.toString())
        val separator = arrayOfNulls<Any>(1)
        decode(byteArrayOf(0, 0, 0, 0, 1, 0, 0, 0), false, intArrayOf(), separator)
        val s = builder.append((separator[0] as String).intern())
            .append(secondaryColor.toString())
            .append(')')
            .toString()
        val a2 = toggleState + 63
        hashState = a2 % 128
        val a3 = a2 % 2
        return s
    }

    /**
     * Combines the hashes of both colors, with the parity of toggleState plus 103 choosing how the
     * primary hash is scaled before the secondary hash is added; in the multiply branch a primary
     * hash of 2 and a secondary hash of 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
        val a = 2 % 2
        val a2 = toggleState + 103
        hashState = a2 % 128
        val secondaryHash: Int
        val primaryPart: Int
        if (a2 % 2 != 0) {
            val primaryHash = primaryColor.hashCode()
            secondaryHash = secondaryColor.hashCode()
            primaryPart = primaryHash / 63
        } else {
            val primaryHash = primaryColor.hashCode()
            secondaryHash = secondaryColor.hashCode()
            primaryPart = primaryHash * 31
        }
        return secondaryHash + primaryPart
    }

    override fun equals(other: Any?): Boolean {
        val a = 2 % 2
        var previous = toggleState
        val a2 = previous + 53
        var a3 = a2 % 128
        hashState = a3
        val a4 = a2 % 2
        val z = true
        // Identity returns true at once, before any type check or color comparison.
        if (this === other) {
            a3 += 111
            toggleState = a3 % 128
            val a5 = a3 % 2
            return true
        }
        if (other !is LinkColorOptions) {
            previous += 99
            hashState = previous % 128
            return if (previous % 2 == 0) false else z
        }
        // Another LinkColorOptions counts as equal only when both its primaryColor and its
        // secondaryColor match.
        if (primaryColor == other.primaryColor) {
            return secondaryColor == other.secondaryColor
        }
        return false
    }

    companion object {
        /**
         * Byte table that decodeName reads as successive increments to a running value.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * decodeCount and decodeToggle are counters used only inside decode; each write keeps them
         * in 0..127.
         */
        private var decodeCount = 0
        private var decodeToggle = 1
        /**
         * hashState and toggleState are advanced by the getters and the overrides; each write
         * keeps them in 0..127.
         */
        private var hashState = 0
        private var toggleState = 1
        /**
         * Character table that decode maps through reflection and then slices; when it is null the
         * mapping step is skipped.
         */
        private val encodedChars: CharArray? = charArrayOf()

        // Builds a string from the encoded character table and writes it to out[0].
        private fun decode(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val a = 2 % 2
            val parcelizer = IconCompatParcelizer()
            // params holds offset, length, shift and rotation in that order; offset and length
            // select the slice of the table that becomes the string.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = encodedChars
            if (chars != null) {
                val i5 = decodeToggle + 75
                decodeCount = i5 % 128
                val tableLength = chars.size
                val mapped = CharArray(tableLength)
                // Every table character is replaced by the result of a reflectively found method
                // called with its code, and the whole table is mapped before any slicing.
                for (index in 0 until tableLength) {
                    val ch = chars[index]
                    val value = try {
                        // The method is first requested by one number; only when that yields null
                        // is the longer overload called with the extra arguments to obtain it.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                88 - AndroidCharacter.getMirror('0').code,
                                TextUtils.lastIndexOf("", '0') + 119,
                                (31112 - (android.os.Process.myTid() shr 22)).toChar(), -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the invoked method's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                chars = mapped
            }
            var result = CharArray(length)
            // Copies table indices offset until offset + length; for example, offset 4 and length
            // 3 take indices 4, 5 and 6.
            System.arraycopy(chars, offset, result, 0, length)
            if (bytes != null) {
                val i5 = decodeToggle + 47
                decodeCount = i5 % 128
                val decoded = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                var previous = if (i5 % 2 != 0) '\u0001' else '\u0000'
                while (parcelizer.ArtificialStackFrames < length) {
                    // A flag byte of 1 selects one reflected two-argument method and any other
                    // value selects the other, so bytes must be at least length entries long.
                    if (bytes[parcelizer.ArtificialStackFrames].toInt() == 1) {
                        val i6 = decodeCount + 15
                        decodeToggle = i6 % 128
                        val i7 = i6 % 2
                        val index = parcelizer.ArtificialStackFrames
                        val ch = result[parcelizer.ArtificialStackFrames]
                        val value = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val i9 = 36 - ExpandableListView.getPackedPositionType(0L)
                                val i10 = (ViewConfiguration.getPressedStateDuration() shr 16) + 532
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val c2 = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                val b: Byte = 1
                                val b1 = (b - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    i9, i10, c2, 1183427351, false,
                                    decodeName(b, b1, b1), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val index = parcelizer.ArtificialStackFrames
                        val ch = result[parcelizer.ArtificialStackFrames]
                        val value = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val i7 = 24 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val i8 = 345 - android.graphics.Color.alpha(0)
                                val c2 = (3705 - TextUtils.indexOf("", "", 0)).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    i7, i8, c2, -602303692, false,
                                    decodeName(b, b1, b1), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    previous = decoded[parcelizer.ArtificialStackFrames]
                    // The loop body never increments ArtificialStackFrames itself; the index moves
                    // only through this reflected call on parcelizer, so the loop ends only if
                    // that call advances it.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29 - MotionEvent.axisFromString(""),
                                TextUtils.getTrimmedLength("") + 253, View.MeasureSpec.getMode(0).toChar(),
                                783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            if (rotation > 0) {
                val i5 = decodeCount + 35
                decodeToggle = i5 % 128
                if (i5 % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 1, copy, 0, length)
                    System.arraycopy(copy, 0, result, length + rotation, rotation)
                    System.arraycopy(copy, rotation, result, 0, length ushr rotation)
                } else {
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab", because copy[0..2) lands at the end and copy[2..5) at the front.
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
            }
            // Reverses the chars in place order; for example, "abc" becomes "cba".
            if (reverse) {
                val i5 = decodeToggle + 113
                decodeCount = i5 % 128
                val i6 = i5 % 2
                val reversed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    reversed[parcelizer.ArtificialStackFrames] = result[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                result = reversed
            }
            // Subtracts params[2], the same value as shift, from each char; with a shift of 3, 'd'
            // becomes 'a'.
            if (shift > 0) {
                val i5 = decodeToggle + 119
                decodeCount = i5 % 128
                val i6 = i5 % 2
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    val i7 = decodeToggle + 67
                    decodeCount = i7 % 128
                    val i8 = i7 % 2
                    result[parcelizer.ArtificialStackFrames] = result[parcelizer.ArtificialStackFrames] - params[2]
                    parcelizer.ArtificialStackFrames++
                }
            }
            out[0] = String(result)
        }

        /**
         * Builds last + 1 bytes, where last is twice b1; the first byte is b plus 105 (plus last
         * when nameBytes is null), and each later byte adds the next nameBytes entry, read from
         * index 4 - 2 * b2 onward.
         */
        private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
            val last = b1 * 2
            val source = nameBytes
            var index = 3 - b2 * 2
            var value = b + 105
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = last + value
            }
            while (true) {
                // Storing the int as a byte keeps only its low eight bits.
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO-8859-1 maps every byte to the char with the same low eight bits
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += source!![index]
            }
        }
    }
}
