/*
 * Converts an InitiateChallengeRequest to and from JSON, placing the payload under the key given
 * by InitiateChallengeRequestType. The wrapped adapter handles the payload. Serializing puts its
 * output next to the challenge type. Parsing reads the type and passes the nested object's text
 * back to the wrapped adapter.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.challenge.network.internal.toIndentedString
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import org.json.JSONObject

internal class InitiateChallengeRequestJsonAdapter<T>(private val adapter: JsonAdapter<T>, private val fieldName: InitiateChallengeRequestType) : JsonAdapter<InitiateChallengeRequest<T>> {

    override fun toJson(data: InitiateChallengeRequest<T>): String {
        return serializeRequest(data)
    }

    override fun fromJson(json: String): InitiateChallengeRequest<T> {
        return parseRequest(json)
    }

    private fun parseRequest(json: String): InitiateChallengeRequest<T> {
        val jsonData = JsonObjectFactory.jsonObjectFrom(json, "", json)
        val type = ChallengeType.parse(jsonData.getString(""))
        // org.json getJSONObject throws JSONException if the key is missing or its value is not an
        // object.
        val obj = adapter.fromJson(jsonData.getJSONObject(fieldName.toString()).toString())

        return InitiateChallengeRequest(type, obj)
    }

    private fun serializeRequest(request: InitiateChallengeRequest<T>): String {
        // The wrapped adapter must produce JSON object text, otherwise the JSONObject constructor
        // throws JSONException.
        val json = JSONObject(adapter.toJson(request.request))
        val obj = JSONObject()

        obj.put("", request.challengeType)
        // The payload is nested as an object, not a string, which is what parseRequest expects.
        obj.put(fieldName.toString(), json)

        return obj.toIndentedString()
    }

    // Key under which the challenge data object is stored in the request JSON.
    @JvmInline
    value class InitiateChallengeRequestType private constructor(private val typeName: String) {
        override fun toString(): String {
            return typeName
        }

        companion object {
            /**
             * The private constructor means these two instances are the only keys available.
             */
            val PRIMARY = InitiateChallengeRequestType("")
            val SECONDARY = InitiateChallengeRequestType("")
        }
    }
}
