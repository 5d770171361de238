package com.velberen.android.identity.securitycenter.networking.api.retrieve

import com.velberen.android.identity.networking.internal.JsonAdapter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** Reads and writes the retrieve answer's settings document as the server sends it. */
class SecurityCenterRetrieveSuccessResponseJsonAdapter : JsonAdapter<JsonObject> {
    /**
     * jsonObject throws IllegalArgumentException when the text parses to an array or a primitive
     * rather than an object.
     */
    override fun fromJson(json: String): JsonObject = Json.parseToJsonElement(json).jsonObject

    override fun toJson(value: JsonObject): String = value.toString()
}
