package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.DeliveryMediums
import com.velberen.android.identity.networking.smartstepup.data.OnDemand
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

import org.json.JSONObject

/**
 * JSON serialization adapter for [OnDemand] objects.
 *
 * This adapter handles the serialization logic for [OnDemand] directly,
 * using the injected [deliveryMediumsAdapter] only for encoding/decoding the inner delivery
 * mediums JSON object.
 */
class OnDemandJsonAdapter(

    /** Adapter used for the nested [DeliveryMediums] object. */
    private val deliveryMediumsAdapter: JsonAdapter<DeliveryMediums>

) : JsonAdapter<OnDemand> {

    /**
     * Parses the given [jsonStr] string into an [OnDemand] object.
     *
     * This function extracts the nested mediums sub-object and maps it into
     * [DeliveryMediums] using [deliveryMediumsAdapter].
     */
    override fun fromJson(jsonStr: String): OnDemand = parseOnDemand(jsonStr)

    /** Encodes an [OnDemand] object to a JSON string. */
    override fun toJson(data: OnDemand): String = encodeOnDemand(data)

    /**
     * Parses the given [jsonStr] string into an [OnDemand] object.
     *
     * This function extracts the nested mediums sub-object and maps it into
     * [DeliveryMediums] using [deliveryMediumsAdapter].
     *
     * @param jsonStr JSON string representing an [OnDemand] object
     * @return Parsed [OnDemand] instance
     */
    private fun parseOnDemand(jsonStr: String): OnDemand {
        val json = JSONObject(jsonStr)

        val mediumsJson = json.getJSONObject(decrypt(OUTER_KEY_SEED, charArrayOf()).intern())
        val mediums: DeliveryMediums = JsonObjectEncoder.encode(
            mediumsJson,
            decrypt(INNER_KEY_SEED, charArrayOf()).intern(),
            deliveryMediumsAdapter
        ) as DeliveryMediums
        return OnDemand(mediums)
    }

    /**
     * Encodes an [data] object to a JSON string.
     *
     * @param data [OnDemand] object to serialize
     * @return JSON string representing the [OnDemand] object
     */
    private fun encodeOnDemand(data: OnDemand): String {
        val mediums = deliveryMediumsAdapter.toJson(data.mediums)
        val mediumsJson = JSONObject(mediums)
        val wrapper = JSONObject()
        wrapper.put(decrypt(OUTER_KEY_SEED, charArrayOf()).intern(), mediumsJson)

        return wrapper.toPrettyString()
    }

    private companion object {
        const val OUTER_KEY_SEED = 19403
        const val INNER_KEY_SEED = 64237
        const val DECRYPTION_KEY = -2784931613812410507L

        // Source bytes for the reflectively resolved method name.
        val NAME_BYTES = byteArrayOf()

        /**
         * Decodes an obfuscated string. Each character is transformed through a reflectively
         * resolved helper and xor-ed with the key; failures are rethrown with their cause.
         */
        fun decrypt(seed: Int, encoded: CharArray): String {
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = seed
            val length = encoded.size
            val decoded = LongArray(length)
            state.a = 0
            try {
                while (state.a < encoded.size) {
                    val index = state.a
                    val c = encoded[state.a]
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (transform == null) {
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            37, 283, 0.toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    val value = (transform as Method).invoke(null, c.code, state, state) as Long
                    decoded[index] = value xor (DECRYPTION_KEY xor 0x63ac783c8156cb00L)
                    advance(state)
                }
                val chars = CharArray(length)
                state.a = 0
                while (state.a < encoded.size) {
                    chars[state.a] = decoded[state.a].toInt().toChar()
                    advance(state)
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Moves [state] to the next character using a reflectively resolved helper. */
        fun advance(state: RemoteActionCompatParcelizer) {
            var step = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (step == null) {
                step = MediaBrowserCompat.CoroutineDebuggingKt(
                    21, 660, 23601.toChar(), -930504990, false, methodName(0, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (step as Method).invoke(null, state, state)
        }

        /** Builds the name of the reflectively resolved helper method. */
        fun methodName(lengthSeed: Short, offsetSeed: Byte, valueSeed: Byte): String {
            var value = valueSeed * 4 + 100
            var index = offsetSeed + 4
            val length = lengthSeed * 2 + 1
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                pos++
                if (pos == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                value -= NAME_BYTES[index]
            }
        }
    }
}
