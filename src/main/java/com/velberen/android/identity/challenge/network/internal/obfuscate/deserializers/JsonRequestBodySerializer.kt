package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** Turns a request into a JSON request body through its JSON adapter (the serializers Serialization names). */
internal open class JsonRequestBodySerializer<T>(private val adapter: JsonAdapter<T>) : RequestBodySerializer<T> {
    /**
     * The body is whatever the adapter's toJson writes, sent as application/json. The adapter
     * alone decides the field names.
     */
    override fun toBody(value: T): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), adapter.toJson(value))
}
