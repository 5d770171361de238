/*
 * Reports whether the device has a proximity sensor, as the PROX entry of a one-entry map. The
 * value is a decoded string when the default proximity sensor exists and "0" otherwise. decode
 * turns entries of encodedData into characters through reflectively resolved methods: one expands
 * each char to a Long, one combines that with its index, dataKey and a key char, and one advances
 * a shared counter. collect and label both step the companion counters, so their values depend on
 * how often and in what order they are called.
 */
package com.welrovex.mobile.android.device

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.IntBox
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * All mutable state is in the companion object, shared by every instance.
 */
class SensorInfoCollector : InfoProvider {
    override fun collect(context: Context): Map<String, String> {
        val coll = LinkedHashMap<String, String>()

        // Sensor
        val proxy: String
        // The cast assumes the sensor service is a SensorManager.
        val sm = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // getDefaultSensor returns null when the device has no proximity sensor, which leads to
        // "0".
        if (null != sm.getDefaultSensor(Sensor.TYPE_PROXIMITY)) {
            // For a double-tap timeout under 65536 ms the shift gives 0, so key is 40670; e.g. 300
            // shr 16 is 0.
            val key = (40670 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
            // Likewise, a repeat delay under 65536 ms shifts to 0, giving length 1, which matches
            // the single entry in encodedData.
            val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1
            // getDefaultSize with measure spec 0, the UNSPECIFIED mode, returns the given size, so
            // offset is 0.
            val offset = View.getDefaultSize(0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(key, length, offset, out)
            proxy = (out[0] as String).intern()
            val step = flowState + 87
            flowStateNext = step % 128
        } else {
            proxy = "0"
        }
        // PROX is the only key this collector adds.
        coll.put("PROX", proxy)
        val step = flowStateNext + 109
        flowState = step % 128

        return coll
    }

    /**
     * Steps both counters on each read; from flowState 1 it stores flowStateNext 14 and flowState
     * 73.
     */
    override val label: String
        get() {
            val step = flowState + 13
            flowStateNext = step % 128
            val next = flowStateNext + 59
            flowState = next % 128
            return ""
        }

    private companion object {
        private val NAME_BYTES: ByteArray = byteArrayOf()

        private var stateA: Int = 0
        private var stateB: Int = 1

        // Control-flow state shared by collect and label
        private var flowStateNext: Int = 0
        private var flowState: Int = 1

        /**
         * decode reads from offset onward, so offset + length must stay within this array's size.
         */
        private var encodedData: CharArray = charArrayOf('\uad9d')
        /**
         * Passed unchanged to the combining method for every character.
         */
        private var dataKey: Long = 8275909174655946295L

        // Decodes an obfuscated string from encodedData
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Nothing in either loop changes counter.value except the invoked method that receives
            // the IntBox, so each loop ends only once that call has raised the value to length.
            val counter = IntBox()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val step = stateB + 83
                stateA = step % 128
                val index = counter.value
                val encoded = encodedData[offset + index]
                // The method with id 660603269 maps the char code to a Long.
                val expanded = try {
                    var method = MethodCache.lookup(660603269)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        method = MethodCache.resolve(
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 29,
                            770 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (38418 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -1012313643,
                            false,
                            methodName(seed.toShort(), seedCopy.toInt(), seedCopy.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // The method with id -2045371220 combines the expanded value with the position,
                // dataKey and the key code.
                val decoded = try {
                    var method = MethodCache.lookup(-2045371220)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.resolve(
                            32 - View.MeasureSpec.getMode(0),
                            192 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 65159).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, expanded, index.toLong(), dataKey, key.code) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // values holds one Long per output character, filled in position order.
                values[index] = decoded
                // Advances the loop counter
                try {
                    var method = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val seed: Byte = 1
                        val zero = (seed - 1).toByte()
                        method = MethodCache.resolve(
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 17,
                            2183 - View.MeasureSpec.getSize(0),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 32849).toChar(),
                            1853807807,
                            false,
                            methodName(seed.toShort(), zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val nextStep = stateB + 13
                stateA = nextStep % 128
            }

            // Second pass: each Long keeps only its low 16 bits once converted through Int to
            // Char, e.g. 0x12345 becomes 0x2345.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                val step = stateB + 3
                stateA = step % 128
                chars[counter.value] = values[counter.value].toInt().toChar()
                // Advances the loop counter
                try {
                    var method = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val seed: Byte = 1
                        val zero = (seed - 1).toByte()
                        method = MethodCache.resolve(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 17,
                            Color.blue(0) + 2183,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 32848).toChar(),
                            1853807807,
                            false,
                            methodName(seed.toShort(), zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Callers read the result from out[0] and cast it to String.
            out[0] = String(chars)
        }

        // Builds a method name from NAME_BYTES
        private fun methodName(valueSeed: Short, startSeed: Int, lengthSeed: Int): String {
            // value starts at 117 - 52 * valueSeed, and each later byte subtracts the next
            // NAME_BYTES entry from the previous value.
            val bytes = NAME_BYTES
            var value = 117 - valueSeed * 52
            // Reading starts at index 4 - 3 * startSeed, and source moves forward one entry per
            // byte after the first.
            var source = 4 - startSeed * 3
            val last = lengthSeed * 2
            // The name has 2 * lengthSeed + 1 bytes, e.g. lengthSeed 2 gives 5.
            val name = ByteArray(last + 1)
            var pos = 0
            if (bytes == null) {
                val previous = source
                source++
                value = -value + previous
            }
            while (true) {
                name[pos] = value.toByte()
                val nextPos = pos + 1
                // Returns right after writing position last, so last + 1 bytes are written and
                // last entries are read.
                if (pos == last) {
                    return String(name, Charsets.ISO_8859_1)
                }
                val b = bytes[source]
                source++
                value = -b + value
                pos = nextPos
            }
        }
    }
}
