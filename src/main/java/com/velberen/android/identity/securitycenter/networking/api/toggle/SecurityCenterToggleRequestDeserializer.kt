package com.velberen.android.identity.securitycenter.networking.api.toggle

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** The toggle request's body: the payload written by [adapter], sent as JSON. */
class SecurityCenterToggleRequestDeserializer(
    private val adapter: JsonAdapter<SecurityCenterToggleRequestPayload>,
) : RequestBodySerializer<SecurityCenterToggleRequestPayload> {
    /**
     * Writes the payload as a JSON request body with content type application/json and no charset
     * parameter.
     */
    override fun toBody(value: SecurityCenterToggleRequestPayload): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), adapter.toJson(value))
}
