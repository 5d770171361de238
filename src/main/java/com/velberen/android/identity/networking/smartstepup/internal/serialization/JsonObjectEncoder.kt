/*
 * Converts a JSONObject into a typed value: the object is rendered to a JSON string through the
 * instrumentation wrapper, and the given adapter parses that string with fromJson.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

/**
 * Reads a [JSONObject] back through a [JsonAdapter]
 */
internal object JsonObjectEncoder {
    @JvmStatic
    fun encode(obj: JSONObject, expression: String, adapter: JsonAdapter<*>): Any? {
        val json: String = JSONObjectInstrumentation.toString(obj)
        return adapter.fromJson(json)
    }
}
