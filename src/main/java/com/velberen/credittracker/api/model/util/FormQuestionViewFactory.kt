/*
 * Creates the Android View for a FormQuestion component: createView returns a ComposeView whose
 * content renders the given ComponentData through RenderComponent. The tag property is computed
 * once per instance by decodeString, which writes its String into a one-slot array that the
 * initializer reads and interns. decodeString relies on charTable and tableWidth, which the
 * companion's init block sets through initCharTable before any instance exists. It gets helper
 * Methods from MediaBrowserCompat.CoroutineDebuggingKt and builds their names with decodeName. The
 * companion's flowState and flowCounter are shared by all instances and are updated by the init
 * block, by each tag read and by each createView call.
 */
package com.velberen.credittracker.api.model.util

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Extends ComponentViewFactory with FormQuestion as the component type and a plain View as output;
 * its only per-instance state is tag.
 */
internal class FormQuestionViewFactory : ComponentViewFactory<FormQuestion, View>() {

    /**
     * Evaluated once when the factory is constructed; the getter below returns this stored field
     * and does not decode again.
     */
    override val tag: String = run {
        val minVolume = AudioTrack.getMinVolume()
        // Takes the sign of minVolume as -1, 0 or 1 and subtracts it from 23: a min volume of 0.0f
        // gives a length of 23, a positive one gives 22 and a negative one gives 24.
        val length = 23 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        // Shifting the jump tap timeout right by 16 yields 0 for any timeout below 65536, so the
        // offset is then 23; the result is truncated to a Byte.
        val offset = (23 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
        // decodeString returns nothing and instead stores its result in out[0], which the next
        // lines cast to String.
        val out = arrayOfNulls<Any>(1)
        decodeString(length, offset, charArrayOf(), out)
        (out[0] as String).intern()
    }
        get() {
            // flowState starts at 1 and the init block sets it to 73. Each read adds 25 and then
            // 31 modulo 128, an even total step, so flowState stays odd and after is odd. For
            // example, 73 gives next 98 and after 129, which is stored as 1, so the throw below is
            // not reached.
            val next = flowState + 25
            flowCounter = next % 128
            val after = flowCounter + 31
            flowState = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }

    override fun createView(
        context: Context,
        componentData: ComponentData
    ): View {
        val view = ComposeView(context).apply {
            // Disposes the composition when the view tree's LifecycleOwner is destroyed rather
            // than when the view is detached, so the content survives detach and reattach while
            // that lifecycle lasts.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                ExpandableListView.getPackedPositionChild(0L)
                // componentData is captured by the content lambda, and RenderComponent receives it
                // each time the composition runs.
                RenderComponent(data = componentData)
            }
        }
        // flowState is odd here (see the tag getter), so flowState + 63 is even and the
        // ArithmeticException branch is skipped; for example, 1 + 63 = 64. flowCounter is
        // overwritten with that sum modulo 128.
        val next = flowState + 63
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return view
    }

    companion object {
        /**
         * Null until the init block runs; decodeString remaps it only when it is non-null.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through a reflected method in decodeString to get gridWidth, which turns two
         * coordinates into one flat table index.
         */
        private var tableWidth: Char = '\u0000'
        /**
         * Read by decodeName at increasing positions after the first output byte.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 19
        /**
         * decodeCounter and decodeState are stepped modulo 128 inside decodeString, and their
         * values only feed each other's next step.
         */
        private var decodeCounter: Int = 0
        private var decodeState: Int = 1
        private var flowCounter: Int = 0
        private var flowState: Int = 1

        /**
         * Runs after the property initializers above in textual order, so initCharTable's
         * assignments are not overwritten by the null and zero-char defaults. It runs before any
         * instance's tag initializer calls decodeString.
         */
        init {
            initCharTable()
            val start = flowCounter + 73
            // 73 is odd, so the throw below is skipped and flowState starts each process at 73.
            flowState = start % 128
            if (start % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun initCharTable() {
            charTable = charArrayOf()
            tableWidth = '\ucfce'
        }

        // Decodes an obfuscated string from pairs of table cells and stores it in out[0].
        private fun decodeString(length: Int, offset: Byte, input: CharArray, out: Array<Any?>) {
            // Holds the working fields shared with the reflected helpers. Those helpers receive it
            // as arguments, and its fields are read after each call.
            val state = ICustomTabsService()
            var table = charTable
            if (table != null) {
                val next = decodeCounter + 17
                decodeState = next % 128
                val tableLength = table.size
                // Each table char is mapped through the reflected method into a new array, so
                // charTable itself is left unchanged and the mapping repeats on every call.
                val mapped = CharArray(tableLength)
                for (index in 0 until tableLength) {
                    val source = table[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(source.code)
                        // A Method is looked up by an integer key. If that gives null, the longer
                        // overload is called with two ints, a char, another key, false, a name
                        // from decodeName and the parameter types, and its result is used.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val first = 41 - Gravity.getAbsoluteGravity(0, 0)
                            val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1218
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val key = (1 - timeout.sign).toChar()
                            val nameLength = nameBytes.size.toByte()
                            val nameShift = (nameLength - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, key, 1453215924, false,
                                decodeName(nameLength, nameShift, nameShift.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the helper in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // helper's own exception; a failure with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // Used below as the multiplier in index = first factor * gridWidth + second value, so
            // every table lookup depends on it.
            val gridWidth: Int = try {
                val args = arrayOf<Any?>(tableWidth.code)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val first = Drawable.resolveOpacity(0, 0) + 41
                    val second = TextUtils.lastIndexOf("", '0', 0, 0) + 1219
                    val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                    val nameLength = nameBytes.size.toByte()
                    val nameShift = (nameLength - 4).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, key, 1453215924, false,
                        decodeName(nameLength, nameShift, nameShift.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length the last char has no partner, so it is only shifted back by
            // offset. For example, length 23 gives pairEnd 22, and index 22 is handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = input[pairEnd] - offset.toInt()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.ICustomTabsCallbackStub = 0
                // Input is consumed two chars at a time from index 0 up to pairEnd, with
                // state.ICustomTabsCallbackStub as the shared position.
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // A pair of equal chars skips the table and is shifted back by offset, like
                    // the odd last char.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        decoded[state.ICustomTabsCallbackStub] = state.CoroutineDebuggingKt - offset.toInt()
                        decoded[state.ICustomTabsCallbackStub + 1] = state.ICustomTabsCallback - offset.toInt()
                    } else {
                        // The arguments must follow the exact order of the parameter types given
                        // in the lookup, or invoke rejects them with IllegalArgumentException.
                        val firstIndex: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth, state, state, gridWidth, state,
                                state, gridWidth, state, state, gridWidth, state
                            )
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val first = 22 - ImageFormat.getBitsPerPixel(0)
                                val second = View.resolveSizeAndState(0, 0, 0) + 1926
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val key = (4346 - timeout.sign).toChar()
                                val nameLength = (nameSeed and 5).toByte()
                                val nameShift = (nameLength - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, key, -1009003530, false,
                                    decodeName(nameLength, nameShift, nameShift.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The returned index is compared with state.ICustomTabsService to choose
                        // one of three ways to fill the pair.
                        if (firstIndex == state.ICustomTabsService) {
                            val secondIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth, gridWidth, state, state,
                                    gridWidth, gridWidth, state, gridWidth, state
                                )
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val first = 67 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val second = 1150 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val key = (TextUtils.getCapsMode("", 0, 0) + 41096).toChar()
                                    val nameLength: Byte = 0
                                    val nameShift: Byte = nameLength
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first, second, key, -423821741, false,
                                        decodeName(nameLength, nameShift, nameShift.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Both output chars come from the table: the first at the index
                            // returned by the second helper, and the second at
                            // ArtificialStackFrames * gridWidth + ICustomTabsService.
                            val secondCell = state.ArtificialStackFrames * gridWidth + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = table!![secondIndex]
                            decoded[state.ICustomTabsCallbackStub + 1] = table[secondCell]
                            val step = decodeState + 75
                            decodeCounter = step % 128
                        } else if (state.a == state.ArtificialStackFrames) {
                            val step = decodeCounter + 19
                            decodeState = step % 128
                            // Adding gridWidth - 1 and taking the remainder steps back by one with
                            // wrap-around, so a value of 0 in a width-5 grid becomes 4 rather than
                            // -1.
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + gridWidth - 1) % gridWidth
                            state.ICustomTabsService = (state.ICustomTabsService + gridWidth - 1) % gridWidth
                            val firstCell = state.a * gridWidth + state.ICustomTabsCallbackStubProxy
                            val secondCell = state.ArtificialStackFrames * gridWidth + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = table!![firstCell]
                            decoded[state.ICustomTabsCallbackStub + 1] = table[secondCell]
                        } else {
                            // Each cell combines one side's first factor with the other side's
                            // second value, so the two second values are swapped between the pair.
                            val firstCell = state.a * gridWidth + state.ICustomTabsService
                            val secondCell = state.ArtificialStackFrames * gridWidth + state.ICustomTabsCallbackStubProxy
                            decoded[state.ICustomTabsCallbackStub] = table!![firstCell]
                            decoded[state.ICustomTabsCallbackStub + 1] = table[secondCell]
                        }
                    }
                    // Advancing by two keeps the loop on pair boundaries; the odd last char was
                    // already written before the loop.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            for (index in 0 until length) {
                // Every char, including those from the odd and equal-pair paths, is XORed with
                // 0x359a as the final step; for example, 0x3500 becomes 0x009A.
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        private fun decodeName(first: Byte, second: Byte, count: Int): String {
            // The starting value, the output length last + 1 and the starting read position all
            // come from the arguments. For example, count 0 gives last 0, and the one-byte result
            // is returned before nameBytes is read.
            var value = 121 - first * 2
            val last = count * 4
            var position = 3 - second * 3
            val bytes: ByteArray? = nameBytes
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                value = -value + position
                index = 0
            } else {
                index = 0
            }
            // Each pass writes value, stops once index reaches last, and otherwise subtracts the
            // next nameBytes entry from value; only the low eight bits are kept on each write.
            while (true) {
                position++
                result[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                // position was already incremented, so the first read is at 4 - second * 3, one
                // past the starting position.
                value = -bytes!![position] + value
                index = nextIndex
            }
        }
    }
}
