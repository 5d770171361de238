package com.velberen.android.identity.networking.smartstepup.internal.serialization

import org.json.JSONObject

/**
 * Creates a [JSONObject] from a JSON string
 */
internal object JsonObjectParser {
    @JvmStatic
    fun parseObject(value: String, name: String, json: String): JSONObject =
        JSONObject(json)
}
