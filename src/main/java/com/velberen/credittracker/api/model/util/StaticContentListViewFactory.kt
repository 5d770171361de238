/*
 * Builds the view for a static content list component and supplies the factory's tag, which comes
 * from a string decoder kept in the companion object. createView hands off to
 * createStaticContentView, which wraps the component's resolved listener in a
 * StaticContentListView. The tag getter calls decodeString, which takes a slice of the companion's
 * char table, passes each char through reflectively looked-up helpers, and may then rotate,
 * reverse and shift the slice. decodeName builds the helper names from the encoded byte table.
 * Every call also moves the companion's shared counters, which have no synchronization. The
 * companion's init must fill the char table before any decoding runs.
 */
package com.velberen.credittracker.api.model.util

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.StaticContentList
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.StaticContentListView
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Factory for StaticContentList components. All of its state lives in the companion, so every
 * instance shares the same counters and tables.
 */
@Suppress("unused")
class StaticContentListViewFactory : ComponentViewFactory<Component, View>() {

    override fun createView(context: Context, data: ComponentData): View {
        // The counters are always kept within 0..127 by the modulo. For example, with stateMarker
        // at 1 this sets stateIndex to (1 + 103) % 128 = 104.
        stateIndex = (stateMarker + 103) % 128
        val view: View = createStaticContentView(context, data)
        stateMarker = (stateIndex + 35) % 128
        return view
    }

    /**
     * Decodes twice. The first result is interned and thrown away, and only the interned second
     * result is returned as the tag.
     */
    override val tag: String get() {
        stateIndex = (stateMarker + 13) % 128
        val checked = arrayOfNulls<Any>(1)
        // decodeString returns its result through slot 0 of the passed array rather than as a
        // return value.
        decodeString(byteArrayOf(), true, intArrayOf(), checked)
        (checked[0] as String).intern()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), decoded)
        val tag = (decoded[0] as String).intern()
        stateMarker = (stateIndex + 33) % 128
        return tag
    }

    /**
     * The listener from data.resolveListener() must be a StaticContentList, or the cast throws
     * ClassCastException before the view is built.
     */
    fun createStaticContentView(context: Context, data: ComponentData): StaticContentListView {
        val view = StaticContentListView(context, data.resolveListener() as StaticContentList)
        // The sum is checked for parity before taking the modulo, so the check uses the full value
        // and not the value stored in stateIndex.
        val check = stateMarker + 71
        stateIndex = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return view
    }

    private companion object {
        private val encodedTable: ByteArray = byteArrayOf()
        private val seedKey = 114
        /**
         * Nullable so decodeString can test whether the table exists. If it is null, the per-char
         * transform is skipped.
         */
        private var charTable: CharArray? = null
        /**
         * cursorA and cursorB are overwritten in turn by decodeString. Each new value comes from
         * the other counter, and the parity of that sum picks a branch.
         */
        private var cursorA = 0
        private var cursorB = 1
        private var stateIndex = 0
        private var stateMarker = 1

        /**
         * Runs once, when the companion is first used, so charTable is set before any call to
         * decodeString.
         */
        init {
            initCharTable()
            stateIndex = (stateMarker + 103) % 128
        }

        private fun initCharTable() {
            charTable = CharArray(0)
        }

        // Builds a lookup name byte by byte from the encoded table.
        @JvmStatic
        private fun decodeName(base: Short, start: Int, count: Int): String {
            // The first output byte is 106 - base. Each later byte is the previous value minus the
            // next table byte, so the table holds deltas and not characters.
            var value = 106 - base
            val source = encodedTable
            // The result has count * 4 + 1 bytes. With count 0, one byte is written and no table
            // byte is read.
            val last = count * 4
            // start moves the read position back two bytes per unit from position 4, so start 1
            // begins reading at table index 2.
            var position = 4 - start * 2
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value += -last
                position++
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Bytes are read as ISO-8859-1, so each byte maps to exactly one char of the
                    // same code.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[position]
                position++
            }
        }

        // Decodes a slice of the char table: each char goes through reflective transforms,
        // then the slice is rotated, optionally reversed and shifted back.
        @JvmStatic
        @Suppress("DEPRECATION")
        private fun decodeString(
                flags: ByteArray?,
                reverse: Boolean,
                params: IntArray,
                result: Array<Any?>
        ) {
            // The loops below use this object's field as their index, and the reflective step
            // helpers receive it as well.
            val state = IconCompatParcelizer()
            // params is read positionally: offset into the table, slice length, shift amount and
            // rotation count. Fewer than four entries throws ArrayIndexOutOfBoundsException here.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // Every char of the whole table is transformed before the slice is taken. The cost
            // grows with table size, not with length.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val encoded = table[index]
                    decodedTable[index] = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The helper is first fetched by an integer key. Only when that returns
                        // null is the longer overload called, with the name, key and parameter
                        // types.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val first = SystemClock.uptimeMillis().compareTo(0L) + 39
                            val second = 118 - Color.alpha(0)
                            val key = (31113 - SystemClock.uptimeMillis().compareTo(0L)).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key,
                                    -1142533773, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the original error, or the throwable
                        // itself when it has no cause.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // offset + length must lie within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // A null flags array skips the per-char pass, leaving the sliced chars as they are.
            if (flags != null) {
                cursorA = (cursorB + 27) % 128
                val output = CharArray(length)
                state.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (true) {
                    if (state.ArtificialStackFrames >= length) {
                        chars = output
                        break
                    }
                    // A flag of 1 sends the char to the helper with the first key, and any other
                    // flag value sends it to the helper with the second key. Both helpers receive
                    // the current char code and the previous output char.
                    if (flags[state.ArtificialStackFrames] == 1.toByte()) {
                        val branch = cursorB + 31
                        cursorA = branch % 128
                        if (branch % 2 != 0) {
                            val position = state.ArtificialStackFrames
                            val current = chars[state.ArtificialStackFrames]
                            output[position] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val first = TextUtils.indexOf("", '0', 0, 0) + 37
                                    val second = Color.rgb(0, 0, 0) + 16777748
                                    val key = KeyEvent.keyCodeFromString("").toChar()
                                    val selector: Byte = 0
                                    val zero = selector
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key,
                                            1183427351, false,
                                            decodeName(selector.toShort(), zero.toInt(), zero.toInt()),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        // The path taken when branch is even. It uses the same helper key as the
                        // odd path, so only the fallback arguments differ.
                        val position = state.ArtificialStackFrames
                        val current = chars[state.ArtificialStackFrames]
                        output[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0, 0) + 36
                                val second = (ViewConfiguration.getTouchSlop() shr 8) + 532
                                val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                val selector: Byte = 0
                                val zero = selector
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key,
                                        1183427351, false,
                                        decodeName(selector.toShort(), zero.toInt(), zero.toInt()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = state.ArtificialStackFrames
                        val current = chars[state.ArtificialStackFrames]
                        output[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val first = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 23
                                val second = (ViewConfiguration.getEdgeSlop() shr 16) + 345
                                val key = (3704 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                val selector: Byte = 1
                                val zero = (selector - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key,
                                        -602303692, false,
                                        decodeName(selector.toShort(), zero.toInt(), zero.toInt()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = output[state.ArtificialStackFrames]
                    // Nothing in this method increments the loop index, so the loop depends on
                    // this call, given the state object twice, to advance it.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    30 - ExpandableListView.getPackedPositionGroup(0L),
                                    View.MeasureSpec.getSize(0) + 253,
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                    783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotation runs after the flag pass and before reversal and shift. Changing that order
            // changes the decoded text.
            if (rotation > 0) {
                val branch = cursorB + 69
                cursorA = branch % 128
                if (branch % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 1, copy, 0, length)
                    val split = length * rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 1, split)
                } else {
                    // Rotates left by rotation. For example, with length 5 and rotation 2, ABCDE
                    // gives split 3 and becomes CDEAB.
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // The reversal writes into a new array, and chars then points to it.
            if (reverse) {
                val branch = cursorA + 93
                cursorB = branch % 128
                val reversed: CharArray
                if (branch % 2 == 0) {
                    reversed = CharArray(length)
                    state.ArtificialStackFrames = 1
                } else {
                    reversed = CharArray(length)
                    state.ArtificialStackFrames = 0
                }
                while (state.ArtificialStackFrames < length) {
                    cursorB = (cursorA + 27) % 128
                    // Mirrors the slice. For example, with length 3, index 0 takes the char at 2
                    // and index 2 takes the char at 0.
                    reversed[state.ArtificialStackFrames] = chars[length - state.ArtificialStackFrames - 1]
                    state.ArtificialStackFrames++
                }
                chars = reversed
            }
            // The shift is applied last, to the rotated and possibly reversed chars.
            if (shift > 0) {
                cursorB = (cursorA + 53) % 128
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < length) {
                    // Subtracts the shift from each char code. For example, with a shift of 3, 'd'
                    // becomes 'a'.
                    chars[state.ArtificialStackFrames] = chars[state.ArtificialStackFrames] - params[2]
                    state.ArtificialStackFrames++
                }
            }
            val text = String(chars)
            val finalBranch = cursorB + 105
            cursorA = finalBranch % 128
            if (finalBranch % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // The caller reads the decoded text from slot 0, so the array must have at least one
            // element.
            result[0] = text
        }
    }
}
