/*
 * Turns a Signal.HostAppInfo into a JSONObject: its info and attributes array go into an inner
 * object, which is nested under a decoded wrapper key. toJson casts the input and delegates to
 * hostAppInfoToJson. That method computes a mix char, a length and an offset, then passes them to
 * decodeString. decodeString decodes in two passes. The first pass maps each selected keyChars
 * entry to a Long and combines it with its position, seedKey and the mix char through a helper.
 * The second pass narrows each Long to a Char. An IntBox serves as the loop index and is advanced
 * by a helper. The counters in the shared companion change on each call.
 */
package com.velberen.android.appauth3.internal.data.serialization.signals

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.appauth3.internal.data.serialization.JsonObjectAdapter
import com.velberen.android.appauth3.signals.Signal
import java.lang.reflect.Method
import o.IntBox
import runtime.ReflectionCache
import org.json.JSONObject

internal class HostAppInfoSignalJsonAdapter : JsonObjectAdapter<Any> {
    
    /**
     * Starting from stateA at 1, counter is 6, which becomes stateB. Then next is 61, which
     * becomes stateA.
     */
    public override fun toJson(`object`: Any): JSONObject {
        val counter: Int = stateA + 5
        stateB = counter % 128
        val parity: Int = counter % 2
        // A signal of any other type fails this cast with ClassCastException.
        val obj: JSONObject = hostAppInfoToJson(`object` as Signal.HostAppInfo)
        val next: Int = stateB + 55
        stateA = next % 128
        next % 2
        return obj
    }
    
    private fun hostAppInfoToJson(hostAppInfo: Signal.HostAppInfo): JSONObject {
        val obj = JSONObject()
        val obj1 = JSONObject()
        obj1.put(keySignalFields()[0], hostAppInfo.info())
        // The attributes are stored as a JSON array built by toJsonArray(), not as a nested
        // object.
        obj1.put(keySignalFields()[1], hostAppInfo.attributes().toJsonArray())
        // The wrapper key is stored encoded and decoded on each call
        val mixChar = (TextUtils.indexOf("", "") + 52498).toChar()
        val length = -KeyEvent.getModifierMetaStateMask().toByte()
        val offset = View.resolveSizeAndState(0, 0, 0)
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(mixChar, length, offset, decodedKey)
        // Interning makes every call put the same String instance in as the key.
        obj.put((decodedKey[0] as String).intern(), obj1)
        val next: Int = stateA + 63
        stateB = next % 128
        next % 2
        return obj
    }
    
    /**
     * The result goes to out[0]. A negative length throws NegativeArraySizeException when values
     * is allocated. A length of 0 yields an empty string.
     */
    private fun decodeString(mixChar: Char, length: Int, offset: Int, out: Array<Any?>) {
        val box = IntBox()
        val values = LongArray(length)
        box.value = 0
        while (box.value < length) {
            val step: Int = cursorB + 111
            cursorA = step % 128
            // The branch follows the parity of cursorB + 111. cursorB is rewritten during the
            // second pass, so the choice can differ between calls.
            if (step % 2 != 0) {
                val position = box.value
                val encoded = keyChars[offset shl position]
                // Reflective helpers are cached by id and resolved on first use
                val mapped: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.cached(660603269)
                    if (method == null) {
                        val start = Gravity.getAbsoluteGravity(0, 0) + 30
                        val count = 771 - TextUtils.getTrimmedLength("")
                        val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 38418).toChar()
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        method = ReflectionCache.resolve(start, count, key, -1012313643, false,
                            buildName(low.toShort(), high.toInt(), (high - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = position.toLong()
                val seed = seedKey
                val decoded: Long = try {
                    // Arguments are in the helper's parameter order (long, long, long, int): the
                    // mapped value, the position, seedKey and the mix char code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = mixChar.code
                    args[2] = seed
                    args[1] = index
                    args[0] = mapped
                    var method = ReflectionCache.cached(-2045371220)
                    if (method == null) {
                        method = ReflectionCache.resolve((ViewConfiguration.getScrollDefaultDelay() shr 16) + 32,
                            240 - AndroidCharacter.getMirror('0').code,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 65161).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                // Advances the cursor
                try {
                    // The helper receives the same IntBox twice and is what advances box.value.
                    // Without it, the while loop would not terminate.
                    val args = arrayOf<Any?>(box, box)
                    var method = ReflectionCache.cached(-1967682321)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val start = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 17
                        val count = 2183 - Color.blue(0)
                        val key = (TextUtils.getCapsMode("", 0, 0) + 32849).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        method = ReflectionCache.resolve(start, count, key, 1853807807, false,
                            buildName(low.toShort(), high.toInt(), high.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val position = box.value
                // This reads keyChars[offset + position], so keyChars must hold at least offset +
                // length entries.
                val encoded = keyChars[offset + position]
                val mapped: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.cached(660603269)
                    if (method == null) {
                        val start = 30 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val count = 771 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 38417).toChar()
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        method = ReflectionCache.resolve(start, count, key, -1012313643, false,
                            buildName(low.toShort(), high.toInt(), (high - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = position.toLong()
                val seed = seedKey
                val decoded: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = mixChar.code
                    args[2] = seed
                    args[1] = index
                    args[0] = mapped
                    var method = ReflectionCache.cached(-2045371220)
                    if (method == null) {
                        method = ReflectionCache.resolve((ViewConfiguration.getScrollBarSize() shr 8) + 32,
                            240 - AndroidCharacter.getMirror('0').code,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 65160).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every position in values is written before the second pass reads it.
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(box, box)
                    var method = ReflectionCache.cached(-1967682321)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val start = 18 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val count = KeyEvent.keyCodeFromString("") + 2183
                        val key = (Color.green(0) + 32849).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        method = ReflectionCache.resolve(start, count, key, 1853807807, false,
                            buildName(low.toShort(), high.toInt(), high.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // The second pass resets the box, then narrows each Long first to Int and then to Char.
        // Only the low 16 bits survive: 0x10041 becomes 0x0041.
        val chars = CharArray(length)
        box.value = 0
        val step: Int = cursorB + 29
        cursorA = step % 128
        step % 2
        while (box.value < length) {
            // cursorB is recomputed for every char from cursorA, which affects the branch choice
            // in the next decode.
            val next: Int = cursorA + 113
            cursorB = next % 128
            next % 2
            chars[box.value] = values[box.value].toInt().toChar()
            // The same advancing helper, under the same cache id, drives this loop as drives the
            // first pass.
            try {
                val args = arrayOf<Any?>(box, box)
                var method = ReflectionCache.cached(-1967682321)
                if (method == null) {
                    val start = (ViewConfiguration.getWindowTouchSlop() shr 8) + 17
                    val count = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2183
                    val key = (32848 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    val low: Byte = 0
                    val high: Byte = low
                    method = ReflectionCache.resolve(start, count, key, 1853807807, false,
                        buildName(low.toShort(), high.toInt(), high.toInt()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(chars)
    }
    
    /**
     * This builds an ISO-8859-1 string of 1 - count * 4 bytes. Each later byte subtracts
     * tableBytes[tableIndex] from the running value.
     */
    private fun buildName(count: Short, step: Int, base: Int): String {
        val table = tableBytes
        var tableIndex = 4 - base * 3
        var value = step * 52 + 65
        val size = 1 - count * 4
        val result = ByteArray(size)
        var position: Int
        // The null branch negates the start value and adds the size. tableBytes is a non-null
        // array, so the second branch applies.
        if (table == null) {
            value = -value + size
            tableIndex++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            val nextPosition = position + 1
            result[position] = value.toByte()
            // With count 0, size is 1. The method returns after one byte, before it reads from the
            // table.
            if (nextPosition == size) {
                return String(result, Charsets.ISO_8859_1)
            }
            value = -table!![tableIndex] + value
            tableIndex++
            position = nextPosition
        }
    }
    
    /**
     * This state is shared across all instances. The counters here are separate from those in the
     * fingerprint adapter's companion.
     */
    companion object {
        private val tableBytes: ByteArray? = byteArrayOf()
        private val tableSize = 65
        private var cursorA = 0
        private var cursorB = 1
        private var stateB = 0
        private var stateA = 1
        
        private val keyChars = charArrayOf('\uFE13')
        /**
         * Every position receives this fixed seed as the third argument of the combining helper.
         */
        private val seedKey = -3704172149997822498L
    }
}
