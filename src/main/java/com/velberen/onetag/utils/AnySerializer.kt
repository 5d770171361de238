package com.velberen.onetag.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 *
 * Serializer unpacks / packs objects within an `Any` property.
 * This can be used directly, or by annotating a field like so:
 *
 * ```
 * `@Serializable`(with = AnySerializer::class)
 * val `field`: Any
 * ```
 */
object AnySerializer : KSerializer<Any?> {
    private val jsonElementSerializer = JsonElement.serializer()
    /**
     * The JsonElement descriptor is reused, so any value goes over the wire as plain JSON rather
     * than as a typed structure.
     */
    override val descriptor: SerialDescriptor
        get() = jsonElementSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Any?) {
        return encoder.encodeSerializableValue(jsonElementSerializer, value.toJsonElement())
    }

    override fun deserialize(decoder: Decoder): Any? {
        // The value is decoded as a JsonElement first, then unwrapped, so the result is whatever
        // unwrapJson builds and never the original type.
        return decoder.decodeSerializableValue(jsonElementSerializer).unwrapJson()
    }
}
