/*
 * Serializes a RootBeer signal into a JSON object that holds one nested object with the signal's
 * two boolean flags, stored under a key that is produced at call time rather than written as a
 * literal. decode builds that key: it runs each input char through two helper methods found by
 * reflection, mixes each result with xorKey, and writes the finished string into a one-slot output
 * array. buildName produces the name that one of those reflective lookups receives. The parcelizer
 * instance that decode creates carries the seed and the loop counter across the helper calls.
 */
package com.velberen.android.appauth3.internal.data.serialization.signals

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration

import com.velberen.android.appauth3.internal.data.serialization.JsonObjectAdapter
import com.velberen.android.appauth3.signals.Signal

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

import org.json.JSONObject

internal class RootBeerSignalJsonAdapter : JsonObjectAdapter<Signal.RootBeer> {
    /**
     * Each call builds a fresh outer object, so calls share nothing except the companion fields.
     */
    override fun toJson(t: Signal.RootBeer) =
        JSONObject().apply {
            // The two inner key names are taken from keySignalFields() by position, so that list
            // needs at least two entries: index 0 names the flag without the BusyBox check and
            // index 1 names the plain rooted flag.
            val rootBeer = JSONObject().apply {
                put(keySignalFields()[0], t.isRootedWithoutBusyBoxCheck)
                put(keySignalFields()[1], t.isRooted)
            }
            // decode returns its string through slot 0 of this array, and the cast on the next
            // lines requires decode to have filled it.
            val key = arrayOfNulls<Any>(1)
            // getLongPressTimeout() shifted right by 16 adds 0 for any timeout below 65536 ms, and
            // in that case the seed is 14051.
            decode((ViewConfiguration.getLongPressTimeout() shr 16) + 14051, charArrayOf('\u4cd3'), key)
            // The decoded key is interned before it is used as the outer object's only key.
            put((key[0] as String).intern(), rootBeer)
        }

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private var xorKey = -1530898854141786208L

        // Decodes an obfuscated string through runtime-loaded helper methods and stores it in out[0].
        @Suppress("DEPRECATION")
        @JvmStatic
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The seed and the loop counter a live on this object because the helper methods
            // receive the parcelizer itself as their arguments.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = chars.size
            val values = LongArray(length)
            parcelizer.a = 0
            // The loop body never changes a directly, so the loop moves forward only through the
            // second helper call, which receives the parcelizer.
            while (parcelizer.a < chars.size) {
                val index = parcelizer.a
                val c = chars[parcelizer.a]
                // The helper is looked up by a numeric id first, and the longer descriptor lookup
                // is used only when the first one returns null. The result is invoked as a static
                // method with the char code and the parcelizer passed twice, and it returns a
                // Long.
                val value = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTapTimeout() shr 16) + 37,
                            TextUtils.lastIndexOf("", '0', 0) + 284,
                            Color.alpha(0).toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in an
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception.
                    throw e.cause ?: e
                }
                // Every value is xored with the same mask, built from xorKey and a fixed constant.
                values[index] = value xor (xorKey xor 0x63ac783c8156cb00L)
                try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - Color.alpha(0),
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 660,
                            (23600 - TextUtils.lastIndexOf("", '0')).toChar(), -930504990, false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // toInt().toChar() keeps the low 16 bits of each Long as one char.
            val decoded = CharArray(length)
            // The counter is reset so the second pass starts again at index 0.
            parcelizer.a = 0
            while (parcelizer.a < chars.size) {
                decoded[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTapTimeout() shr 16) + 21,
                            660 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (23600 - TextUtils.lastIndexOf("", '0', 0)).toChar(), -930504990, false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result always fills slot 0, whatever else the array holds.
            out[0] = String(decoded)
        }

        // Builds the name of a runtime-loaded helper method from nameBytes.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @JvmStatic
        private fun buildName(indexSeed: Int, lengthSeed: Int, valueSeed: Int): String {
            // When all three seeds are 0, as at every call here, last is 0, so result holds one
            // byte and the loop returns on its first pass before reading nameBytes.
            val length = lengthSeed * 2
            var value = valueSeed * 4 + 100
            var index = 4 - indexSeed * 3
            val source = nameBytes
            val result = ByteArray(1 - length)
            val last = 0 - length
            var position: Int
            if (source == null) {
                val next = index + 1
                position = 0
                value = index + -last
                index = next
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // The deprecated String(byte[], hibyte) constructor with hibyte 0 maps each
                    // byte to a char from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                position++
                val b = source!![index]
                index++
                value += -b
            }
        }
    }
}
