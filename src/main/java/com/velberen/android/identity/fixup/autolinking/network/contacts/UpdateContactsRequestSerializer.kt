package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** Writes an update of the contacts as a JSON request body. */
class UpdateContactsRequestSerializer(
    private val payloadAdapter: JsonAdapter<UpdateContactsRequestPayload>
) : RequestBodySerializer<UpdateContactsRequestPayload> {
    /**
     * The body is whatever the payload adapter writes, sent as application/json. The field names
     * come from the adapter.
     */
    override fun toBody(value: UpdateContactsRequestPayload): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), payloadAdapter.toJson(value))
}
