/*
 * Builds the view for a static content block component and supplies the factory's tag string.
 * createView hands off to createStaticContentBlockView, which constructs a StaticContentBlockView,
 * casts the component to StaticContentBlock and binds it to a listener resolved from the
 * ComponentData. The tag is produced at run time by decodeString, which runs a sixteen-round
 * Feistel-style loop over packed int pairs, using a key table that is first passed entry by entry
 * through reflectively resolved methods. The public entry points also step the shared counters
 * stateIndex and stateCount modulo 128, and the companion init sets decodeTable before any
 * decoding runs.
 */
package com.velberen.credittracker.api.model.util

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.StaticContentBlock
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.view.StaticContentBlockView
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

class StaticContentBlockFactory : ComponentViewFactory<Component, View>() {

    /**
     * Returns the result of createStaticContentBlockView unchanged. The arithmetic before and
     * after the call only advances the shared counters, and the parity values are never read.
     * Example: with stateIndex 0, stateCount becomes 55 % 128 = 55.
     */
    override fun createView(context: Context, data: ComponentData): View {
        val unused = 2 % 2
        val before = stateIndex + 55
        stateCount = before % 128
        val beforeParity = before % 2
        val result = createStaticContentBlockView(context, data)
        val after = stateCount + 57
        stateIndex = after % 128
        val afterParity = after % 2
        return result
    }

    /**
     * Decodes two strings and returns only the second. The first is decoded and interned, but its
     * value is discarded.
     */
    override val tag: String get() {
        val unused = 2 % 2
        val before = stateIndex + 97
        stateCount = before % 128
        val beforeParity = before % 2
        // The length is 25 adjusted by a runtime library call. It sets how many chars decodeString
        // keeps from its buffer.
        val firstLength = 25 - TextUtils.indexOf("", "")
        val firstData = intArrayOf()
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstLength, firstData, firstOut)
        (firstOut[0] as String).intern()
        val secondLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 25
        val secondData = intArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondLength, secondData, secondOut)
        val decoded = (secondOut[0] as String).intern()
        val after = stateIndex + 1
        stateCount = after % 128
        val afterParity = after % 2
        return decoded
    }

    /**
     * data.component must be a StaticContentBlock, or the cast throws ClassCastException. The
     * listener comes from ComponentData.resolveListener, called with data as its single argument
     * plus fixed integers and the identity hash of data, and the result must be a
     * ComponentViewListener.
     */
    fun createStaticContentBlockView(context: Context, data: ComponentData): StaticContentBlockView {
        val unused = 2 % 2
        val view = StaticContentBlockView(context)
        val component: Component = data.component
        view.setupView(
            component as StaticContentBlock,
            ComponentData.resolveListener(
                arrayOf<Any?>(data), 255028706, -255028705,
                System.identityHashCode(data)
            ) as ComponentViewListener
        )
        // Advances stateIndex from stateCount, wrapped to 0..127; the parity of the unwrapped sum
        // chooses the branch below.
        val after = stateCount + 119
        stateIndex = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return view
    }

    companion object {
        /**
         * Key table read by decodeString. It is null until initDecodeTable runs from the companion
         * init.
         */
        private var decodeTable: IntArray? = null
        private val baseKey = byteArrayOf()
        private val keySeed = 224
        /**
         * Stepped alternately during decoding and each wrapped to 0..127. Neither feeds the
         * decoded output.
         */
        private var tickA = 0
        private var tickB = 1
        /**
         * Shared by every instance and updated by createView, tag and
         * createStaticContentBlockView. Each update is taken modulo 128, so both stay in 0..127.
         */
        private var stateIndex = 0
        private var stateCount = 1

        /**
         * Runs once when the companion is first used, so decodeTable is set before tag can reach
         * decodeString.
         */
        init {
            initDecodeTable()
            val next = stateCount + 39
            stateIndex = next % 128
            val nextParity = next % 2
        }

        // Decodes packed int pairs into a string of the given length, using the
        // key table expanded through reflectively resolved helpers.
        @JvmStatic
        private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
            val unused = 2 % 2
            // cipher holds the two 32-bit halves of the current block (ArtificialStackFrames and
            // a) and the loop index ICustomTabsCallback. It is passed by reference to the
            // reflective helpers, so they can read and change that state.
            val cipher = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each int in data carries two chars, so the buffer is twice data.size. The loop
            // consumes ints in pairs and writes four chars per pair.
            val result = CharArray(data.size * 2)
            var keys = decodeTable
            // Each table entry goes through a helper looked up by a numeric key. When the cached
            // lookup returns null, the helper is resolved again from a descriptor whose name part
            // comes from decodeText.
            if (keys != null) {
                val tick = tickA + 7
                tickB = tick % 128
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    val args = arrayOf<Any?>(keys[index])
                    val value = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 15,
                                Process.getElapsedCpuTime().sign + 596,
                                (54783 - SystemClock.elapsedRealtime().sign).toChar(),
                                1512481468, false,
                                decodeText(zero, zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Rethrows the cause of the reflective failure, so callers see the
                        // helper's own exception rather than InvocationTargetException.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                keys = transformed
            }
            // expanded takes its size from the transformed keys but is filled from the separately
            // transformed table copy. Both start from decodeTable, so the lengths match.
            val expanded = IntArray(keys!!.size)
            var table = decodeTable
            if (table != null) {
                val transformed = IntArray(table.size)
                for (index in table.indices) {
                    val args = arrayOf<Any?>(table[index])
                    val value = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                SystemClock.uptimeMillis().sign + 14,
                                596 - TextUtils.indexOf("", '0', 0, 0),
                                (54781 - TextUtils.indexOf("", '0')).toChar(),
                                1512481468, false,
                                decodeText(zero, zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                table = transformed
            }
            System.arraycopy(table, 0, expanded, 0, expanded.size)
            // The loop body never increments this index directly; it changes only through the
            // calls that receive cipher.
            cipher.ICustomTabsCallback = 0
            while (cipher.ICustomTabsCallback < data.size) {
                // Each int is split into its high and low 16-bit chars, then reassembled into a
                // 32-bit half. Example: 0x00410042 gives chars 0x0041 and 0x0042, which recombine
                // to 0x00410042.
                block[0] = (data[cipher.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[cipher.ICustomTabsCallback].toChar()
                block[2] = (data[cipher.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[cipher.ICustomTabsCallback + 1].toChar()
                cipher.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                cipher.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(expanded)
                val tick = tickB + 73
                tickA = tick % 128
                val tickParity = tick % 2
                // In each round the left half is xored with expanded[round] and passed through the
                // mixing function, and the helper combines the result with the halves. The old
                // right half then becomes the left, and the helper's value becomes the right.
                // Together with the steps after the loop, this reads expanded[0] through
                // expanded[17], so expanded needs at least 18 entries.
                for (round in 0 until 16) {
                    cipher.ArtificialStackFrames = cipher.ArtificialStackFrames xor expanded[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(cipher.ArtificialStackFrames)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = cipher
                        args[2] = cipher
                        args[1] = mixed
                        args[0] = cipher
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.indexOf("", '0', 0) + 30,
                                1755 - Process.getElapsedCpuTime().sign,
                                (-1 - Process.getGidForName("")).toChar(),
                                240249545, false,
                                decodeText(zero, zero.toShort(), zero + 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.ArtificialStackFrames = cipher.a
                    cipher.a = value
                }
                // Undoes the swap from the last round, then applies the final two keys:
                // expanded[16] to the right half and expanded[17] to the left.
                val swap = cipher.ArtificialStackFrames
                cipher.ArtificialStackFrames = cipher.a
                cipher.a = swap
                cipher.a = cipher.a xor expanded[16]
                cipher.ArtificialStackFrames = cipher.ArtificialStackFrames xor expanded[17]
                // ushr splits each half without sign extension, and toChar keeps only the low 16
                // bits.
                block[0] = (cipher.ArtificialStackFrames ushr 16).toChar()
                block[1] = cipher.ArtificialStackFrames.toChar()
                block[2] = (cipher.a ushr 16).toChar()
                block[3] = cipher.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(expanded)
                // Output goes at twice the pair index, because each pair of input ints yields four
                // chars.
                result[cipher.ICustomTabsCallback * 2] = block[0]
                result[cipher.ICustomTabsCallback * 2 + 1] = block[1]
                result[cipher.ICustomTabsCallback * 2 + 2] = block[2]
                result[cipher.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 24,
                            packedPosition.sign + 915,
                            (51742 - Color.alpha(0)).toChar(),
                            1629930826, false,
                            decodeText(zero, zero.toShort(), zero.toInt() or 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the string, so any trailing chars from the last
            // block are dropped.
            out[0] = String(result, 0, length)
        }

        @JvmStatic
        internal fun initDecodeTable() {
            decodeTable = intArrayOf()
        }

        @JvmStatic
        private fun decodeText(count: Byte, offset: Short, seed: Int): String {
            val table: ByteArray? = baseKey
            var value = seed + 110
            val size = 1 - count * 4
            var position = offset * 2 + 4
            val bytes = ByteArray(size)
            var written: Int
            var delta: Int
            if (table == null) {
                delta = size
                written = 0
            } else {
                bytes[0] = value.toByte()
                written = 1
                // Returns before any table read when only one byte is requested.
                if (written == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                delta = table[position].toInt()
            }
            // value is an Int and may go negative after the subtractions; toByte keeps only its
            // low 8 bits.
            while (true) {
                value -= delta
                position++
                bytes[written++] = value.toByte()
                if (written == size) {
                    break
                }
                delta = table!![position].toInt()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
