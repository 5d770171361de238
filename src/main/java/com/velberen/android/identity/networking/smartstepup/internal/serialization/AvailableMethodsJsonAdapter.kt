/*
 * Converts AvailableMethods to and from JSON text, keeping the challenge type and an optional
 * nested payload object whose own conversion is handled by the injected payload adapter. The JSON
 * key names are not written as literals; each one is produced at run time by decode, which runs a
 * block cipher over int data using a key table that is first passed through a reflectively
 * looked-up method. toJson and fromJson forward to encodeMethods and parseMethods, and both depend
 * on decode returning the same key names.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.AvailableMethods
import com.velberen.android.identity.networking.smartstepup.data.AvailableMethodsPayload
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import org.json.JSONObject

/**
 * JSON serialization adapter for [AvailableMethods].
 *
 * The payload is optional and is only written or read when present.
 *
 * @property payloadAdapter The adapter for serializing/deserializing [AvailableMethodsPayload] objects
 */
class AvailableMethodsJsonAdapter(
    private val payloadAdapter: JsonAdapter<AvailableMethodsPayload>
) : JsonAdapter<AvailableMethods> {

    override fun toJson(value: AvailableMethods): String {
        return encodeMethods(value)
    }

    override fun fromJson(json: String): AvailableMethods {
        return parseMethods(json)
    }

    private fun encodeMethods(methods: AvailableMethods): String {
        // The payload adapter's string output is parsed back into a JSONObject so it nests as an
        // object rather than a quoted string; with no payload this stays null.
        val payloadJson = methods.getPayload()?.let { payload ->
            val payloadStr = payloadAdapter.toJson(payload)
            JSONObject(payloadStr)
        }
        val result = JSONObject().apply {
            put(decode(13, intArrayOf()), methods.getChallengeType())
            // With org.json, putting a null value removes the key, so an absent payload leaves the
            // key out of the output entirely.
            put(decode(23, intArrayOf()), payloadJson)
        }
        // The object goes in as a one-element array together with two constants that sum to zero
        // and the current time truncated to Int, and the returned value is cast to String.
        return serializeDispatch(
            arrayOf<Any?>(result),
            1627107733,
            -1627107733,
            System.currentTimeMillis().toInt()
        ) as String
    }

    private fun parseMethods(json: String): AvailableMethods {
        val obj = JsonObjectParser.parseObject(json, decode(4, intArrayOf(-1869894423, -493676912)), json)
        // getString throws a JSONException when the key is missing, so a challenge type is
        // required while the payload is not.
        val type = ChallengeType.fromValue(obj.getString(decode(13, intArrayOf())))
        // optJSONObject yields null when the key is missing or is not an object, which makes the
        // payload null instead of failing.
        val payload = obj.optJSONObject(decode(23, intArrayOf()))?.let { payloadObj ->
            JsonObjectEncoder.encode(payloadObj, decode(13, intArrayOf()), payloadAdapter) as AvailableMethodsPayload?
        }
        return AvailableMethods(type, payload)
    }

    companion object {
        // Bytes from which the names of the reflectively loaded methods are built
        private val NAME_BYTES = byteArrayOf()

        // Key table of the string cipher
        private val KEYS = intArrayOf()

        private fun decode(length: Int, data: IntArray): String {
            val output = arrayOfNulls<Any>(1)
            decodeString(length, data, output)
            // Interning lets repeated calls for the same key share one String instance.
            return (output[0] as String).intern()
        }

        private fun decodeString(length: Int, data: IntArray, output: Array<Any?>) {
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each input int carries two 16-bit chars, so data of 4 ints fills 8 chars before the
            // result is trimmed to length.
            val result = CharArray(data.size * 2)
            val keyCount = transformKeys(KEYS).size
            val keys = IntArray(keyCount)
            // keys receives its own copy of the transformed table, which the static calls at 87
            // and 121 are handed before and after each block.
            System.arraycopy(transformKeys(KEYS), 0, keys, 0, keyCount)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < data.size) {
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                // Chars 0 and 1 form the left 32-bit half and chars 2 and 3 the right half, giving
                // a 64-bit block taken from each pair of ints.
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                // Sixteen Feistel rounds, one key each
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor keys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val value = try {
                        // The method is first looked up by a single int, and only when that
                        // returns null is it resolved from the longer argument list; the same
                        // pattern is used at 127 and 152.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29,
                                1754,
                                0.toChar(),
                                240249545,
                                false,
                                decodeName(0, 0, 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown when there is one.
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = value
                }
                // This final swap reverses the exchange done in the last round before the halves
                // are whitened with keys 16 and 17.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor keys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor keys[17]
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                result[state.ICustomTabsCallback * 2] = block[0]
                result[state.ICustomTabsCallback * 2 + 1] = block[1]
                result[state.ICustomTabsCallback * 2 + 2] = block[2]
                result[state.ICustomTabsCallback * 2 + 3] = block[3]
                // Only the reflected calls receive state, so the loop at 80 depends on them to
                // move state.ICustomTabsCallback forward.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24,
                            914,
                            51742.toChar(),
                            1629930826,
                            false,
                            decodeName(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cutting to length drops the padding of the last block; with 8 decoded chars and a
            // length of 5, only the first 5 are kept.
            output[0] = String(result, 0, length)
        }

        // Maps every key through a reflectively loaded method
        private fun transformKeys(source: IntArray): IntArray {
            val transformed = IntArray(source.size)
            for (i in source.indices) {
                transformed[i] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            15,
                            597,
                            54782.toChar(),
                            1512481468,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return transformed
        }

        private fun decodeName(count: Int, offset: Short, base: Int): String {
            val source = NAME_BYTES
            // count sets how many step bytes are read; for example, count 2 gives last 6, an
            // output of 7 bytes and six steps read starting at index 4 when offset is 0.
            val last = count * 3
            var value = base + 110
            var index = 4 - offset * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                // Each byte is a running sum of the steps, starting at base plus 110, and the
                // value is truncated to 8 bits when stored.
                out[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 rather than
                    // sign-extending it; with count 0 the loop returns at once with a single char.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val step = source[index]
                index++
                value += step
            }
        }
    }
}
