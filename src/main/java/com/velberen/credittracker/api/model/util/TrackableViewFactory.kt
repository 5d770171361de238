/*
 * Builds an Android view for a component by hosting Compose content that renders its data, and
 * produces the factory's tag string at runtime. The tag getter runs decode twice and returns the
 * interned second result. decode processes the input two chars at a time through 16 rounds. Each
 * half-round calls a static method that is found in MethodCache, or loaded there using a name from
 * methodName. The companion's key chars are set in its init block before any decode, and its step
 * and round counters are shared mutable state that the getter, createView and decode all update.
 */
package com.velberen.credittracker.api.model.util

import android.content.Context
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velberen.credittracker.api.model.page.TrackableViewComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import decoding.DecodeCursor
import decoding.MethodCache
import java.lang.reflect.Method

class TrackableViewFactory : ComponentViewFactory<TrackableViewComponent, View>() {

    /**
     * The tag is recomputed on every read, so each read performs two decode passes; interning
     * makes equal tags share one String instance.
     */
    override val tag: String get() {
        val step = callRound + 27
        callStep = step % 128
        // combineMeasuredStates ORs two zero states, so firstLength is 20.
        val firstLength = 20 - View.combineMeasuredStates(0, 0)
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstLength, charArrayOf(), firstOut)
        (firstOut[0] as String).intern()
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) yields 0.0f, so the sign chain adds 0 and secondLength is also 20.
        val secondLength = 20 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondLength, charArrayOf(), secondOut)
        val tag = (secondOut[0] as String).intern()
        // Every counter update reduces modulo 128, keeping the counters in 0..127; with callRound
        // 1 this gives 54, so callStep becomes 54.
        val check = callRound + 53
        callStep = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return tag
    }

    override fun createView(context: Context, data: ComponentData): View {
        val composeView = ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view merely detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The lambda captures the data given at creation, so showing different
                // ComponentData needs a new view.
                RenderComponent(data = data)
            }
        }
        val step = callStep + 25
        callRound = step % 128
        return composeView
    }

    companion object {
        /**
         * 213 and 3 is 1, so every methodName call below that uses NAME_SEED passes offset 1 and
         * count 0.
         */
        private const val NAME_SEED = 213
        private val NAME_BYTES = byteArrayOf()

        /**
         * The key chars are read by decode and hold their real values only after initKeys runs
         * from the companion's init block.
         */
        private var key0 = '\u0000'
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'

        private var decodeStep = 0
        private var decodeRound = 1
        private var callStep = 0
        private var callRound = 1

        init {
            initKeys()
            val step = callStep + 71
            callRound = step % 128
        }

        private fun initKeys() {
            key2 = '\u8199'
            key3 = '\u4faf'
            key0 = '\udaf2'
            key1 = '\u9d2d'
        }

        // Decrypts two chars per block in 16 rounds; each half-round is a reflectively loaded function.
        private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
            // The loop never advances cursor.index itself; it ends only once the reflective call
            // after each block moves the index to or past data.size. Because each block reads
            // index and index + 1, the data must have an even length.
            val cursor = DecodeCursor()
            val result = CharArray(data.size)
            cursor.index = 0
            val pair = CharArray(2)
            val start = decodeRound + 115
            decodeStep = start % 128
            while (cursor.index < data.size) {
                pair[0] = data[cursor.index]
                pair[1] = data[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 per round, giving 17721 after one round
                // and -589824 after all 16, with no Int overflow.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = decodeStep + 23
                    decodeRound = step % 128
                    val right = pair[1]
                    val left = pair[0]
                    // toChar keeps only the low 16 bits of the XORed key value, so only those bits
                    // enter the mix.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight: Char
                    try {
                        // Both half-rounds look up the same id, so one cached method serves both,
                        // and loading happens only on a cache miss.
                        var method = MethodCache.find(-20413153)
                        if (method == null) {
                            // lastIndexOf on an empty string gives -1 and thread time is never
                            // below -1, so the arguments are 35, 695 and char 10528; the second
                            // half-round's lookup computes the same values.
                            val first = 34 - TextUtils.lastIndexOf("", '0', 0)
                            val millis = SystemClock.currentThreadTimeMillis()
                            val second = (if (millis < -1L) -1 else if (millis == -1L) 0 else 1) + 694
                            val marker = (View.MeasureSpec.getSize(0) + 10528).toChar()
                            val offset = (NAME_SEED and 3).toByte()
                            val count = (offset - 1).toByte()
                            method = MethodCache.load(
                                first, second, marker, 436327759, false,
                                methodName(offset.toInt(), count.toInt(), count),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // The invoke uses a null receiver, so the loaded method must be static and
                        // return a Char.
                        newRight = (method as Method).invoke(null, right.code, mixed, shifted, key1.code) as Char
                    } catch (e: Throwable) {
                        // The underlying cause is rethrown instead of the reflection wrapper, so
                        // callers see the original exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val current = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        var method = MethodCache.find(-20413153)
                        if (method == null) {
                            val first = KeyEvent.getDeadChar(0, 0) + 35
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            // A group-0 packed position is 0L, and getPackedPositionChild(0L)
                            // returns -1 for a non-child position, giving 695 and char 10528 here.
                            val second = 695 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                            val marker = (ExpandableListView.getPackedPositionChild(0L) + 10529).toChar()
                            val offset = (NAME_SEED and 3).toByte()
                            val count = (offset - 1).toByte()
                            method = MethodCache.load(
                                first, second, marker, 436327759, false,
                                methodName(offset.toInt(), count.toInt(), count),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newLeft = (method as Method).invoke(null, current.code, mixedRight, shiftedRight, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The processed pair is written back at the same positions it was read from.
                result[cursor.index] = pair[0]
                result[cursor.index + 1] = pair[1]
                try {
                    // This second method takes two Object parameters and receives the cursor as
                    // both arguments; it is what advances cursor.index.
                    var method = MethodCache.find(180711233)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        // These calls yield 25, 1809 (resolveSize(0, 0) returns 0) and char 0
                        // (getBitsPerPixel of format 0 is -1).
                        val first = 25 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val second = 1809 - View.resolveSize(0, 0)
                        val marker = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val offset = 0.toByte()
                        val count = offset
                        method = MethodCache.load(
                            first, second, marker, -301187311, false,
                            methodName(offset.toInt(), count.toInt(), count),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars go into out[0], which the caller casts to String.
            out[0] = String(result, 0, length)
        }

        // Builds a reflective method name from NAME_BYTES.
        private fun methodName(offset: Int, count: Int, start: Byte): String {
            // When count is 0, scaled and last are 0, so the array holds one byte and the loop
            // returns right after its first store.
            val scaled = count * 4
            var value = 99 - offset
            // position is incremented before each store, so the first byte read from source sits
            // at 4 - start * 4.
            var position = 3 - start * 4
            val source: ByteArray? = NAME_BYTES
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (source == null) {
                value += -position
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the running value minus the next source byte.
                val next = source!![position]
                index++
                value += -next
            }
        }
    }
}
