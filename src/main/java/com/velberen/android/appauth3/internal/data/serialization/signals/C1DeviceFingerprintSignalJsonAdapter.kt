/*
 * Turns a Signal.C1DeviceFingerprint into a JSONObject that holds an inner object of three
 * fingerprint fields, nested under a wrapper key. toJson casts the input and hands it to
 * fingerprintToJson. That method fills the inner object using keys from keySignalFields() and gets
 * the wrapper key from decodeString. decodeString builds a string from the companion's keyChars
 * through a fixed sequence of stages: per-char mapping, masking, rotation, reversal and shift.
 * Each stage's helpers are looked up in ReflectionCache by numeric id. The companion counters are
 * shared by all instances and are rewritten by several of these methods on every call.
 */
package com.velberen.android.appauth3.internal.data.serialization.signals

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.appauth3.internal.data.serialization.JsonObjectAdapter
import com.velberen.android.appauth3.signals.Signal
import java.lang.reflect.Method
import runtime.CharCursor
import runtime.ReflectionCache
import org.json.JSONObject

internal class C1DeviceFingerprintSignalJsonAdapter : JsonObjectAdapter<Any> {
    
    public override fun toJson(`object`: Any): JSONObject {
        // stateA and stateB stay in 0..127 because of the modulo. For example, with stateA at 0,
        // stateB becomes 109, then next is 128 and stateA returns to 0.
        val counter: Int = stateA + 109
        stateB = counter % 128
        // The adapter is typed on Any, so the type check happens here. Any other signal type
        // throws ClassCastException before a JSONObject is built.
        val obj: JSONObject = fingerprintToJson(`object` as Signal.C1DeviceFingerprint)
        val next: Int = stateB + 19
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return obj
    }
    
    private fun fingerprintToJson(fingerprint: Signal.C1DeviceFingerprint): JSONObject {
        val obj = JSONObject()
        val obj1 = JSONObject()
        // The first field is the String returned by the static dispatch. The dispatch receives the
        // fingerprint in a one-element array, two numeric arguments and the fingerprint's identity
        // hash code.
        obj1.put(keySignalFields()[0], Signal.C1DeviceFingerprint.dispatch(arrayOf(fingerprint), 945075174, -945075174, System.identityHashCode(fingerprint)) as String)
        // The inner object's keys come from keySignalFields() by position, so that list must hold
        // at least three entries.
        obj1.put(keySignalFields()[1], fingerprint.value())
        obj1.put(keySignalFields()[2], fingerprint.details())
        // The wrapper key is stored encoded and decoded on each call
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(1), false, intArrayOf(), decodedKey)
        // Interning the decoded key means repeated calls use one shared String instance as the map
        // key.
        obj.put((decodedKey[0] as String).intern(), obj1)
        // This advances the shared counter again after the inner object is complete, so the
        // serialization work runs before this update.
        val next: Int = stateA + 125
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return obj
    }
    
    /**
     * The result is written to out[0] rather than returned. Stages run in a fixed order: map the
     * source chars, copy the window of length chars from offset, apply the mask, rotate, reverse,
     * then shift.
     */
    private fun decodeString(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
        val cursor = CharCursor()
        // The first four slots of params supply the offset, length, shift and rotation used by the
        // later stages.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var source = keyChars
        // When keyChars is present, every char is replaced by a helper's output before the window
        // is copied. The copy then reads from the mapped array.
        if (source != null) {
            val size = source.size
            val mapped = CharArray(size)
            for (index in 0 until size) {
                val encoded = source[index]
                // Reflective helpers are cached by id and resolved on first use
                val value: Char = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The helper Method is fetched from the cache by id. It is resolved only on a
                    // miss, so later calls skip the lookup arguments.
                    var method = ReflectionCache.cached(1596916003)
                    if (method == null) {
                        method = ReflectionCache.resolve(-16777176 - Color.rgb(0, 0, 0),
                            ImageFormat.getBitsPerPixel(0) + 119,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 31112).toChar(), -1142533773,
                            false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                mapped[index] = value
            }
            source = mapped
        }
        var chars = CharArray(length)
        // The window must fit the source. If offset + length exceeds the source size, arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(source, offset, chars, 0, length)
        if (mask != null) {
            val decoded = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < length) {
                // A mask entry of 1 selects one two-argument helper and any other value selects a
                // different one. Both receive the current char code first and the previous output
                // second.
                if (mask[cursor.index].toInt() == 1) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    val value: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.cached(-1572799673)
                        if (method == null) {
                            val start = 36 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val count = 532 - TextUtils.getCapsMode("", 0, 0)
                            val key = Color.alpha(0).toChar()
                            val low: Byte = 0
                            val high: Byte = low
                            method = ReflectionCache.resolve(start, count, key, 1183427351, false,
                                buildName(low.toInt(), high, high.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                } else {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    val value: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.cached(953205604)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val start = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 24
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val count = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 345
                            val key = (3705 - KeyEvent.keyCodeFromString("")).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = ReflectionCache.resolve(start, count, key, -602303692, false,
                                buildName(low.toInt(), high, (high - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                }
                previous = decoded[cursor.index]
                // Advances the cursor
                try {
                    // The loop relies on this helper to advance cursor.index. If the index is not
                    // incremented, the while condition never becomes false.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.cached(-898039892)
                    if (method == null) {
                        val start = KeyEvent.keyCodeFromString("") + 30
                        val count = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 253
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = ReflectionCache.resolve(start, count,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                            783396860, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = decoded
        }
        // The branch depends on the parity of cursorB + 49. With cursorB at 1, step is 50 and the
        // second branch runs.
        if (rotation > 0) {
            val step: Int = cursorB + 49
            cursorA = step % 128
            if (step % 2 != 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 1, length)
                val split: Int = length ushr rotation
                System.arraycopy(copy, 1, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 1, split)
            } else {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // This is a left rotation. For "abcde" with rotation 2, split is 3, "ab" moves to
                // positions 3..4 and "cde" to 0..2, giving "cdeab".
                val split: Int = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
        }
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // The reversal reads from the end, so position 0 receives the last char.
                reversed[cursor.index] = chars[length - cursor.index - 1]
                cursor.index++
            }
            chars = reversed
        }
        if (shift > 0) {
            val step: Int = cursorB + 59
            cursorA = step % 128
            step % 2
            cursor.index = 0
            while (cursor.index < length) {
                // Each code drops by the shift amount. For example, 'd' (100) with shift 3 becomes
                // 'a' (97). A negative result wraps modulo 65536 through toChar.
                chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                cursor.index++
            }
        }
        out[0] = String(chars)
    }
    
    /**
     * This builds an ISO-8859-1 string of 1 - count * 3 bytes. Each byte after the first adds
     * tableBytes[tableIndex] to the previous value.
     */
    private fun buildName(base: Int, step: Byte, count: Short): String {
        val table = tableBytes
        var tableIndex = 3 - base * 4
        var value = 106 - step
        val scaled = count * 3
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position: Int
        // The null case folds the start index into the first value. tableBytes is initialized to a
        // non-null array, so the second branch is the one taken here.
        if (table == null) {
            position = 0
            value = tableIndex + value
        } else {
            position = 0
        }
        while (true) {
            tableIndex++
            result[position] = value.toByte()
            // With count 0, last is 0. The method therefore returns after writing one byte, before
            // it ever reads the table.
            if (position == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            position++
            value = table!![tableIndex] + value
        }
    }
    
    /**
     * These fields are companion state, so every adapter instance reads and writes the same
     * counters.
     */
    companion object {
        private val tableBytes: ByteArray? = byteArrayOf()
        private val tableSize = 130
        private var cursorA = 0
        private var cursorB = 1
        private var stateA = 0
        private var stateB = 1
        
        /**
         * This is the source array that decodeString maps and windows.
         */
        private val keyChars: CharArray? = charArrayOf('\uA47B')
    }
}
