/*
 * Converts ValidateBypassNetworkRequestPayload to and from JSON text using two string fields of a
 * JSONObject. The key names are not plain literals; decodeString produces them at run time.
 * fromJson and toJson pass the work to the companion's parsePayload and serializePayload, and each
 * of those fetches its key into a one-element out array before using it. decodeString transforms
 * its char buffer one position at a time through two methods that
 * MediaBrowserCompat.CoroutineDebuggingKt resolves and that are called by reflection. decodeName
 * builds the names passed to that resolver, and every member updates the shared companion
 * counters.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.network.internal.ValidateBypassNetworkRequestPayload
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.networking.internal.JsonAdapter

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.StringDecodeState

import org.json.JSONObject

class PayloadJsonAdapter : JsonAdapter<ValidateBypassNetworkRequestPayload> {

    override fun fromJson(json: String): ValidateBypassNetworkRequestPayload {
        val before = secondaryCounter + 111
        primaryCounter = before % 128
        // All parsing happens in the companion, and the counter updates around the call never
        // touch the returned payload.
        val payload = parsePayload(json)
        val after = secondaryCounter + 23
        primaryCounter = after % 128
        return payload
    }

    override fun toJson(data: ValidateBypassNetworkRequestPayload): String {
        val before = secondaryCounter + 125
        primaryCounter = before % 128
        if (before % 2 != 0) {
            serializePayload(data)
            throw NullPointerException()
        }
        val result = serializePayload(data)
        val after = secondaryCounter + 61
        primaryCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    private companion object {

        // Table and seed for building the names of reflectively resolved methods.
        private val nameBytes = byteArrayOf()
        private val nameSeed = 101

        // Branch counters mixed on every call.
        private var decodePrimaryCounter = 0
        private var decodeSecondaryCounter = 1
        private var primaryCounter = 0
        private var secondaryCounter = 1

        /**
         * Every decoded character reads cipherKey. Xored with a fixed constant, it also seeds
         * StringDecodeState.prepare. It is a var, but nothing here assigns it.
         */
        private var cipherKey = -6745062275503498615L

        /**
         * Builds a JSONObject from the raw text through JsonObjectFactory.create, then reads two
         * string fields by decoded key names. JSONObject.getString throws JSONException for a
         * missing key, so one absent field fails the whole parse rather than yielding null.
         */
        fun parsePayload(json: String): ValidateBypassNetworkRequestPayload {
            // decodeString returns nothing, so each decoded value comes back through a one-element
            // array. Slot 0 is then cast to String, so a decode that stored nothing fails at the
            // cast.
            val factoryKey = arrayOfNulls<Any>(1)
            decodeString(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), factoryKey)
            // The json text is passed twice around the decoded string. The two integer arguments
            // sum to zero, the current time is truncated to Int, and the result is cast to
            // JSONObject.
            val jsonObject = JsonObjectFactory.create(
                arrayOf<Any?>(json, (factoryKey[0] as String).intern(), json),
                612501907, -612501907, System.currentTimeMillis().toInt()
            ) as JSONObject
            val firstKey = arrayOfNulls<Any>(1)
            decodeString(ExpandableListView.getPackedPositionGroup(0L) + 1, charArrayOf(), firstKey)
            val first = jsonObject.getString((firstKey[0] as String).intern())
            val secondKey = arrayOfNulls<Any>(1)
            decodeString(TextUtils.indexOf("", "", 0, 0) + 1, charArrayOf(), secondKey)
            val second = jsonObject.getString((secondKey[0] as String).intern())
            // first fills the first constructor slot and second the second, matching the order in
            // which serializePayload writes getFirst and getSecond.
            val payload = ValidateBypassNetworkRequestPayload(first, second)
            val step = primaryCounter + 7
            secondaryCounter = step % 128
            return payload
        }

        /**
         * Puts getFirst and getSecond under decoded keys into a fresh JSONObject, then passes the
         * object to serialize and casts the result to String. JSONObject.put with a null value
         * removes the key, so a null field is left out of the text.
         */
        fun serializePayload(data: ValidateBypassNetworkRequestPayload): String {
            val args = arrayOfNulls<Any>(1)
            val jsonObject = JSONObject()
            // args holds the object by reference, so the puts made after this line are still seen
            // by serialize.
            args[0] = jsonObject
            val firstKey = arrayOfNulls<Any>(1)
            decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, charArrayOf(), firstKey)
            jsonObject.put((firstKey[0] as String).intern(), data.getFirst())
            // complexToFloat(0) goes through a sign test to form the length argument for the
            // second key.
            val complexToFloat = TypedValue.complexToFloat(0)
            val secondKey = arrayOfNulls<Any>(1)
            decodeString(
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1,
                charArrayOf(),
                secondKey
            )
            jsonObject.put((secondKey[0] as String).intern(), data.getSecond())
            val result = serialize(args, 571741040, -571741040, System.currentTimeMillis().toInt()) as String
            val step = primaryCounter + 35
            secondaryCounter = step % 128
            return result
        }

        // Decodes an obfuscated string literal and stores it in out[0].
        fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // state.position is the buffer index being decoded, and state.index is that position
            // minus the four leading chars. The offset passed to the first resolved method is
            // state.index.
            val state = StringDecodeState()
            // prepare returns the working buffer. Its first four chars form a prefix that is never
            // decoded itself; instead it is xored into every later char and left out of the
            // output.
            val chars = StringDecodeState.prepare(cipherKey xor -0x2815a0cf8937602L, encoded, length)
            state.position = 4
            // Nothing in this loop body changes state.position directly. The second reflective
            // call receives state, so the loop ends only if that call moves the cursor forward.
            while (state.position < chars.size) {
                state.index = state.position - 4
                val target = state.position
                // Each char is first xored with the prefix char at position % 4; for example,
                // position 9 uses chars[1]. The result, its offset and cipherKey become the three
                // long arguments of the first resolved method.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.index.toLong()
                val key = cipherKey
                val decoded = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    // When the lookup by id yields null, the method is resolved again from
                    // computed values, a name from decodeName, and a parameter list of three longs
                    // that matches the invoke below.
                    if (method == null) {
                        val first = 25 - View.getDefaultSize(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1833
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val third = (38003
                                - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        val base: Byte = 0
                        val next = (base + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1668763518, false,
                            decodeName(base, next.toInt(), (next - 1).toByte()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException, so callers see the
                    // resolved method's own exception. Throwables without a cause are rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                // The decoded char overwrites the buffer in place. Only indices 4 and up are
                // written, so chars[position % 4] always still holds an original prefix char.
                chars[target] = decoded
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val first = 31 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val second = 436 - KeyEvent.getDeadChar(0, 0)
                        val third = ((ViewConfiguration.getLongPressTimeout() shr 16) + 31774).toChar()
                        val base: Byte = 0
                        val next = base
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -2022676224, false,
                            decodeName(base, next.toInt(), next),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = decodePrimaryCounter + 21
                decodeSecondaryCounter = step % 128
            }
            // The four prefix chars are skipped, so a buffer of n chars yields a string of n - 4
            // chars.
            val decoded = String(chars, 4, chars.size - 4)
            val step = decodePrimaryCounter + 33
            decodeSecondaryCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // out[0] is written only after the whole buffer is decoded, so if anything throws
            // earlier, the caller's slot stays null.
            out[0] = decoded
        }

        // Builds a method name from the name table; each byte becomes one char with a zero high byte.
        fun decodeName(halfLength: Byte, seed: Int, offset: Byte): String {
            // The result has halfLength * 2 + 1 bytes. The first byte depends only on seed, and
            // each later byte adds the next table entry to a running value truncated to 8 bits.
            // With halfLength 0, the loop returns after one byte and never reads the table.
            var source = 3 - offset * 4
            val bytes = nameBytes
            var value = seed * 2 + 118
            val last = halfLength * 2
            val result = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value += source
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns negative bytes into chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                source++
                value += bytes[source]
            }
        }
    }
}
