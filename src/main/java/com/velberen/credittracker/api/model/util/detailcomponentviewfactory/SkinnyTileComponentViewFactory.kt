/*
 * Builds the detail view for a component by wrapping it in a SingleRowCardView, and exposes a tag
 * string produced by decodeString. The static initializer resets the companion counters and must
 * run initCharTable before any decoding happens. decodeString passes each table character through
 * two methods looked up by reflection, then narrows each result to a char. decodeChunk builds the
 * short ISO-8859-1 strings handed to those lookups. createView, tag and createSingleRowCardView
 * each update stateA or stateB with modulo-128 arithmetic as they run.
 */
package com.velberen.credittracker.api.model.util.detailcomponentviewfactory

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.group.SkinnyTileComponent
import com.velberen.credittracker.api.model.util.ComponentViewFactory
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.SingleRowCardView
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * createSingleRowCardView casts the component to SkinnyTileComponent, so any other Component
 * subtype fails with ClassCastException.
 */
class SkinnyTileComponentViewFactory : ComponentViewFactory<Component, View>() {
    companion object {

        /**
         * decodeString reads len entries from index idx, so idx + len must not exceed this array's
         * size.
         */
        private var charTable: CharArray? = null
        /**
         * Passed as the seed argument to the per-character mixing method in decodeString.
         */
        private var seedValue: Long = 0L
        private val decodeTable: ByteArray? = byteArrayOf()
        private val baseValue = 0xa8
        private var pendingIndex: Int = 0
        private var lastIndex: Int = 1
        /**
         * Each % 128 update below reads one of these counters and writes the other, keeping both
         * in 0..127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1

        /**
         * With stateA at 0, start is 85, so stateB becomes 85. Because 85 is odd, the throw is
         * skipped.
         */
        init {
            pendingIndex = 0
            lastIndex = 1
            stateA = 0
            stateB = 1
            initCharTable()
            val start = stateA + 85
            stateB = start % 128
            if (start % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * The first pass stores one Long per character and the second narrows each Long to a char.
         * Both passes use the same box as their index.
         */
        private fun decodeString(chunk: Char, len: Int, idx: Int): String {
            val box = IntBox()
            val buf = LongArray(len)

            box.value = 0
            // The loop ends only when box.value reaches len, and only the reflective call at the
            // bottom of the body changes box.value.
            while (box.value < len) {
                val i = box.value
                val c = charTable!![idx + i]
                // A cached lookup by integer key is tried first, and the longer overload with an
                // int parameter list runs only when that returns null. The result is invoked with
                // a null receiver, so it must be a static Method.
                val charValue: Long = try {
                    val args = arrayOf<Any?>(c.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 30,
                            KeyEvent.getDeadChar(0, 0) + 771,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 38418).toChar(),
                            -1012313643, false,
                            decodeChunk(zero.toInt(), one.toInt(), (one - 1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, and
                    // rethrowing the cause passes the original exception on to callers.
                    throw e.cause ?: e
                }
                val mixed: Long = try {
                    // These four arguments must match the long, long, long, int parameter list
                    // passed to the lookup below.
                    val args = arrayOf<Any?>(charValue, i.toLong(), seedValue, chunk.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - TextUtils.getOffsetBefore("", 0),
                            192 - View.MeasureSpec.getMode(0),
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 65160).toChar(),
                            1658801404, false,
                            "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buf[i] = mixed
                // advance the index held in box
                try {
                    val args = arrayOf<Any?>(box, box)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (KeyEvent.getMaxKeyCode() shr 16) + 17,
                            2182 - TextUtils.indexOf("", '0', 0, 0),
                            (32849 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            1853807807, false,
                            decodeChunk(zero.toInt(), zero.toInt(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val out = CharArray(len)
            box.value = 0
            while (box.value < len) {
                // pendingIndex is never changed from 0, so lastIndex is set to 73 on every pass.
                val step = pendingIndex + 73
                lastIndex = step % 128
                // Only the low 16 bits of each mixed value reach the string, because toInt() keeps
                // 32 bits and toChar() keeps 16 of those.
                out[box.value] = buf[box.value].toInt().toChar()
                // advance the index held in box
                try {
                    val args = arrayOf<Any?>(box, box)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionForGroup(0).sign + 17,
                            2183 - TextUtils.indexOf("", ""),
                            (32850 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                            1853807807, false,
                            decodeChunk(zero.toInt(), zero.toInt(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val result = String(out)
            // pendingIndex 0 gives end 115. Because 115 is odd, the throw is skipped and the
            // string is returned.
            val end = pendingIndex + 115
            lastIndex = end % 128
            if (end % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        /**
         * The output length is 1 - 3*first, and the first byte is second*52 + 65 truncated to a
         * byte. Each later byte adds the next decodeTable entry, starting at index 4 - 4*third.
         * When first is 0, the loop returns after one byte without reading the table.
         */
        private fun decodeChunk(first: Int, second: Int, third: Byte): String {
            var tableIndex = 4 - third * 4
            val length = 1 - first * 3
            var value = second * 52 + 65
            val table = decodeTable
            val out = ByteArray(length)
            var written: Int

            // A null table shifts both the start index and the value by one.
            if (table == null) {
                val previous = tableIndex
                tableIndex++
                value += previous
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same value 0..255.
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table!![tableIndex]
                tableIndex++
                value = step + value
                written = next
            }
        }

        /**
         * Must run before decodeString, which dereferences charTable with !!.
         */
        private fun initCharTable() {
            charTable = charArrayOf()
            seedValue = -3616679296080917082L
        }

    }

    /**
     * Starting from stateB 85, stateA becomes 76. createSingleRowCardView then sets stateB to
     * (76+101)%128 = 49, so exit is 70, which is even, and the view is returned.
     */
    override fun createView(context: Context, componentData: ComponentData): View {
        val entry = stateB + 119
        stateA = entry % 128
        val view = createSingleRowCardView(context, componentData)
        val exit = stateB + 21
        stateA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return view
    }

    override val tag: String get() {
        val entry = stateB + 69
        stateA = entry % 128
        // The result of this call is interned and then discarded.
        decodeString(
            (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
            View.combineMeasuredStates(0, 0) + 30,
            1 - SystemClock.uptimeMillis().sign
        ).intern()
        // The length works out to 29 - (-1) = 30, because lastIndexOf on an empty string returns
        // -1, and the start index is 0.
        val a = decodeString(
            (MotionEvent.axisFromString("") + 1).toChar(),
            29 - TextUtils.lastIndexOf("", '0', 0),
            View.getDefaultSize(0, 0)
        ).intern()
        val exit = stateB + 51
        stateA = exit % 128
        return a
    }

    fun createSingleRowCardView(
        context: Context,
        componentData: ComponentData
    ): SingleRowCardView {
        // The component, listener and label are passed unchanged to the SingleRowCardView
        // constructor.
        val component = componentData.component
        val listener = componentData.listener
        val label = componentData.label
        val view = SingleRowCardView(
            context, component as SkinnyTileComponent,
            listener, label
        )
        // stateB is derived from stateA, which createView sets just before it calls this method.
        val exit = stateA + 101
        stateB = exit % 128
        return view
    }
}
