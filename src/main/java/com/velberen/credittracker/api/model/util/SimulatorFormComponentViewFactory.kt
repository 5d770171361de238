/*
 * Supplies a form-component view factory that renders component data in a Compose view and exposes
 * a tag string built when the instance is constructed. Its strings come from decodeString, which
 * reads a slice of the shared chars table and passes each char through two static methods looked
 * up by reflection, using the shared decodeKey. Each reflective Method is fetched from
 * ReflectionCache by a numeric id and resolved only when that lookup yields null. The init block
 * and the tagValue initializer both call decodeString, in declaration order, before createView can
 * be used.
 */
package com.velberen.credittracker.api.model.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velberen.credittracker.api.model.page.form.FormComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import java.lang.reflect.Method
import decoder.DecodeCursor
import decoder.ReflectionCache

class SimulatorFormComponentViewFactory : ComponentViewFactory<FormComponent, View>() {
    init {
        // The first decoded string is only interned, its value is not used
        val length = View.resolveSizeAndState(0, 0, 0)
        // A one-slot array serves as an out parameter, because decodeString returns nothing and
        // writes its result to slot 0.
        val arrayOfNulls = arrayOfNulls<Any?>(1)
        decodeString(
            (33 + length),
            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
            -1 - KeyEvent.getModifierMetaStateMask().toByte(),
            arrayOfNulls
        )
        // The cast relies on decodeString having filled slot 0, and any exception thrown inside
        // decodeString propagates out of the constructor.
        val input = arrayOfNulls[0] as String
        input.intern()
    }

    /**
     * This is computed once per instance during construction, and tag returns the same interned
     * string on every read.
     */
    private val tagValue: String = run {
        // The trimmed length of an empty string is 0, so the firstChar passed below has code 0.
        val length = TextUtils.getTrimmedLength("")
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val arrayOfNulls = arrayOfNulls<Any?>(1)
        // When elapsedRealtime is above zero, compareTo yields 1 and the seed is 1 - 1 = 0, so
        // reading starts at chars[0].
        decodeString(
            (34 + KeyEvent.getModifierMetaStateMask().toByte()),
            length.toChar(),
            1 - elapsedRealtime.compareTo(0L),
            arrayOfNulls
        )
        val input = arrayOfNulls[0] as String
        input.intern()
    }

    override val tag: String
        get() {
            return tagValue
        }

    override fun createView(context: Context, componentData: ComponentData): View {
        val view = ComposeView(context)
        // The composition is disposed when the lifecycle of the view tree the view is attached to
        // is destroyed, not when the view is merely detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The content lambda captures componentData, so each created view renders the data it was
        // created with.
        view.setContent {
            val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
            val scrollFriction1 = ViewConfiguration.getScrollFriction()
            RenderComponent(
                data = componentData
            )
        }
        return view
    }

    companion object {
        private val encodedData: ByteArray = run {
            val data = byteArrayOf()
            data
        }
        /**
         * This is the source table for decodeString, and each call reads chars[seed] through
         * chars[seed + length - 1].
         */
        private var chars: CharArray = charArrayOf()
        /**
         * Every char decoded by decodeString is passed this shared key; because it is a var,
         * reassigning it would change all later decodes.
         */
        private var decodeKey: Long = 2838654545821227375L

        // Builds a method name from the encoded bytes
        private fun decodeData(lengthSeed: Int, indexSeed: Byte, keySeed: Short): String {
            var key = keySeed * 2 + 99
            // The output length is 1 - 4 * lengthSeed, so a seed of 0 gives a one-byte result.
            val length = 1 - lengthSeed * 4
            val data = encodedData
            var index = 3 - indexSeed * 3
            val result = ByteArray(length)
            var position: Int
            if (data == null) {
                position = 0
                key = index + -key
            } else {
                position = 0
            }
            // Each pass writes the running key as a byte and then subtracts the next data byte
            // from it; because the loop returns right after writing position length - 1, a length
            // of 1 reads no data.
            while (true) {
                val next = position + 1
                result[position] = key.toByte()
                if (next == length) {
                    // The hibyte constructor with 0 treats each byte as the low eight bits of a
                    // char whose high byte is zero.
                    return java.lang.String(result, 0).toString()
                }
                index++
                val nextByte = data[index]
                position = next
                key += -nextByte
            }
        }

        // Decodes `length` chars starting at `seed` and stores the string in output[0]
        private fun decodeString(
            length: Int,
            firstChar: Char,
            seed: Int,
            output: Array<Any?>
        ) {
            val cursor = DecodeCursor()
            // This holds the computed value for each position so the second loop can narrow it to
            // a char.
            val longOut = LongArray(length)
            cursor.index = 0
            // The loop itself never advances cursor.index; only the reflective call at the end of
            // each pass moves it.
            while (cursor.index < length) {
                val index = cursor.index
                val encodedChar = chars[seed + index]
                val longValue: Long = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    // The method is fetched by numeric id, and resolution runs only when nothing
                    // is cached under that id.
                    var method: Any? = ReflectionCache.getCached(1596767048)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (TextUtils.lastIndexOf("", '0') + 59336).toChar(),
                            52 - Drawable.resolveOpacity(0, 0),
                            -894843459, false, "",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Unwrapping the cause lets callers see the invoked method's own exception
                    // instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                val keyedValue: Long = try {
                    val args = arrayOfNulls<Any?>(4)
                    args[3] = firstChar.code
                    args[2] = decodeKey
                    args[1] = index.toLong()
                    // The argument order follows the resolved parameter types: three longs (value,
                    // position, key) and then an int (the firstChar code).
                    args[0] = longValue
                    var method: Any? = ReflectionCache.getCached(-547069756)
                    if (method == null) {
                        val nameSeed: Byte = 0
                        method = ReflectionCache.resolve(
                            TextUtils.indexOf("", '0') + 35,
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 10886).toChar(),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1664,
                            1256267313, false,
                            decodeData(nameSeed.toInt(), nameSeed, nameSeed.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                longOut[index] = keyedValue
                // Advances the cursor
                try {
                    // The same cursor is passed twice, and the loop condition depends on this call
                    // moving cursor.index forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.getCached(-884541510)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            TextUtils.indexOf("", "") + 26,
                            View.getDefaultSize(0, 0).toChar(),
                            2175 - ExpandableListView.getPackedPositionType(0L),
                            1589872975, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val charOut = CharArray(length)
            // The index is reset so the second pass converts longOut from position 0.
            cursor.index = 0
            while (cursor.index < length) {
                // Narrowing to Int and then to Char keeps only the low 16 bits of each computed
                // value.
                charOut[cursor.index] = longOut[cursor.index].toInt().toChar()
                // Advances the cursor
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.getCached(-884541510)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            25 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            2175 - ExpandableListView.getPackedPositionGroup(0L),
                            1589872975, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only slot 0 of output is written; with a length of 0, both loops are skipped and an
            // empty string is stored.
            output[0] = String(charOut)
        }
    }
}
