package com.velberen.android.identity.securitycenter.networking.api.toggle

import com.velberen.android.identity.networking.internal.JsonAdapter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The toggle request's JSON: the payload's [SecurityCenterToggleRequestPayload.enabled] under its name. */
class SecurityCenterToggleRequestJsonAdapter : JsonAdapter<SecurityCenterToggleRequestPayload> {
    /**
     * getValue throws NoSuchElementException when enabled is missing, and boolean throws
     * IllegalStateException when it is not true or false.
     */
    override fun fromJson(json: String): SecurityCenterToggleRequestPayload =
        SecurityCenterToggleRequestPayload(Json.parseToJsonElement(json).jsonObject.getValue(ENABLED).jsonPrimitive.boolean)

    /**
     * Writes {"enabled": true} or {"enabled": false}, under the same key fromJson reads.
     */
    override fun toJson(value: SecurityCenterToggleRequestPayload): String =
        buildJsonObject { put(ENABLED, JsonPrimitive(value.enabled)) }.toString()

    private companion object {
        const val ENABLED = "enabled"
    }
}
