package com.velberen.credittracker.api.model.util

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velberen.credittracker.api.model.page.SuperScript
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Supplies a Compose-backed view for SuperScript components; its tag is not stored but rebuilt on
 * every read through decodeChars.
 */
class TextWithSuperScriptViewFactory : ComponentViewFactory<SuperScript, View>() {
    /**
     * Each read advances stepIndex and picks a branch by the parity of opIndex + 1. Both branches
     * decode and intern a first string that is then dropped, and return the interned result of a
     * second decode. For example, with opIndex at 16, step is 17, stepIndex becomes 17 and the odd
     * branch runs.
     */
    override val tag: String
        get() {
            val step = opIndex + 1
            stepIndex = step % 128
            val nanos = SystemClock.elapsedRealtimeNanos()
            val obj: Any?
            if (step % 2 == 0) {
                val first = arrayOfNulls<Any>(1)
                decodeChars(nanos.compareTo(1L) * 37748, charArrayOf(), first)
                (first[0] as String).intern()
                val code = ViewConfiguration.getMaximumDrawingCacheSize() * 1962844
                val second = arrayOfNulls<Any>(1)
                decodeChars(code, charArrayOf(), second)
                obj = second[0]
            } else {
                val first = arrayOfNulls<Any>(1)
                decodeChars(37748 - nanos.compareTo(0L), charArrayOf(), first)
                (first[0] as String).intern()
                // The shift drops every bit below bit 24, so for any maximum cache size under
                // 16,777,216 the code is 37747 + 0 = 37747.
                val code = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37747
                val second = arrayOfNulls<Any>(1)
                decodeChars(code, charArrayOf(), second)
                obj = second[0]
            }
            return (obj as String).intern()
        }

    /**
     * The returned view holds no content of its own; each composition renders the given
     * componentData through RenderComponent.
     */
    override fun createView(context: Context, componentData: ComponentData): View {
        val view = ComposeView(context)
        // Ties disposal of the composition to the destruction of the view tree's lifecycle owner
        // rather than to detaching, so a view that is detached and reattached keeps its
        // composition.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            RenderComponent(data = componentData)
        }
        // Only the shared counters change here; the returned view does not depend on them.
        val step = opIndex + 43
        stepIndex = step % 128
        return view
    }

    companion object {
        /**
         * decodeText reads this table with a non-null assertion once it needs a second byte, so a
         * null table only works when the requested output is one byte long.
         */
        private val encodedTable: ByteArray? = byteArrayOf()
        private val tableLength: Int = 152
        private var callIndex: Int = 0
        private var callStep: Int = 1
        private var opIndex: Int = 0
        private var stepIndex: Int = 1
        /**
         * Holds zero until initKeySeed runs; decodeChars mixes it into every decoded value, so
         * decoding before companion initialization would give different chars.
         */
        private var keySeed: Long = 0L

        /**
         * Runs initKeySeed before anything else so keySeed is set before any decode. stepIndex
         * starts at 1, so step is 16, opIndex becomes 16 and the even step skips the throw.
         */
        init {
            initKeySeed()
            val step = stepIndex + 15
            opIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initKeySeed() {
            keySeed = 1853598987424567570L
        }

        // Builds a short string from the encoded byte table, starting at the given offsets.
        private fun decodeText(length: Short, keyLength: Byte, dataLength: Byte): String {
            // The output length is 1 - 3 × keyLength, so keyLength 0 gives one byte and any
            // positive keyLength gives a negative size, which the ByteArray constructor rejects.
            val outLength = 1 - keyLength * 3
            var index = 3 - length * 4
            val table = encodedTable
            var value = dataLength * 4 + 100
            val bytes = ByteArray(outLength)
            var pos: Int
            // With no table, the running value is reset to index minus value before the loop
            // starts.
            if (table == null) {
                value = index + -value
                pos = 0
            } else {
                pos = 0
            }
            // Each pass writes the running value as a byte and returns once outLength bytes are
            // written; only otherwise does it subtract the next table byte, so a one-byte output
            // never touches the table.
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                index++
                if (next == outLength) {
                    // Masking with 0xff maps each byte to an unsigned char from 0 to 255, so byte
                    // -56 becomes char 200 instead of a negative code.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -table!![index]
                pos = next
            }
        }

        // Decodes the given chars through reflectively resolved helpers and stores the result in dest[0].
        private fun decodeChars(code: Int, array: CharArray, dest: Array<Any?>) {
            // The holder carries the code and the cursor field a, which the reflected helpers
            // receive as both arguments and read or update.
            val data = RemoteActionCompatParcelizer()
            data.ArtificialStackFrames = code
            val length = array.size
            val longArray = LongArray(length)
            data.a = 0
            // Nothing in this loop changes data.a itself, so the loop ends only if the second
            // reflected call advances the cursor.
            while (data.a < array.size) {
                val step = callStep + 79
                callIndex = step % 128
                val index = data.a
                val ch = array[data.a]
                val value: Long
                try {
                    // Looks up a cached Method by key and, when the lookup yields null, asks the
                    // overload with computed arguments and a parameter type list to supply one.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val first = Process.getGidForName("") + 38
                        val uptime = SystemClock.uptimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            uptime.compareTo(0L) + 282,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    // The helper must return a boxed Long; any other return type fails the cast
                    // and the catch below rethrows that failure.
                    value = (method as Method).invoke(null, ch.code, data, data) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // Each raw value is masked with keySeed combined with a fixed constant before it
                // is stored.
                longArray[index] = value xor (keySeed xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 21
                        val second = KeyEvent.getModifierMetaStateMask().toByte() + 661
                        val third = ((ViewConfiguration.getLongPressTimeout() shr 16) + 23601).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decodeText(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, data, data)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = callStep + 11
                callIndex = next % 128
            }
            // The second pass turns the stored longs into chars, again relying on the reflected
            // helper to step data.a.
            val out = CharArray(length)
            data.a = 0
            while (data.a < array.size) {
                val step = callStep + 99
                callIndex = step % 128
                if (step % 2 != 0) {
                    // toInt().toChar() keeps only the low 16 bits of each long, so higher mask
                    // bits never reach the output.
                    out[data.a] = longArray[data.a].toInt().toChar()
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val first = 21 - (KeyEvent.getMaxKeyCode() shr 16)
                            val second = 660 - TextUtils.getOffsetAfter("", 0)
                            val third = (23601 - Color.blue(0)).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -930504990, false,
                                decodeText(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, data, data)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // On an odd step the char is written and the cursor advanced before the
                    // NullPointerException leaves the function, so dest[0] is never set.
                    throw NullPointerException()
                }
                out[data.a] = longArray[data.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = 21 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val second = MotionEvent.axisFromString("") + 661
                        val third = (TextUtils.lastIndexOf("", '0', 0, 0) + 23602).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decodeText(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, data, data)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string is passed back through the caller's one-element array because the
            // function returns nothing.
            dest[0] = String(out)
        }
    }
}
