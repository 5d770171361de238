package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import org.json.JSONObject

/**
 * The JSON form of a successful send-PIN answer, keyed by the model's property names: the PIN's
 * auth token, its note and the one-time PIN type (its wire value).
 */
internal class SendPinResponseParser : JsonAdapter<SendPinResponse.Success> {
    override fun fromJson(json: String): SendPinResponse.Success {
        // pinAuthToken and oneTimePinType are required, and a missing one throws JSONException. A
        // missing note becomes an empty string.
        val obj = JSONObject(json)
        return SendPinResponse.Success(
            obj.getString("pinAuthToken"),
            obj.optString("note"),
            OneTimePinType.fromValue(obj.getString("oneTimePinType")),
        )
    }

    /**
     * The pin type is written as its value, the form fromValue reads back.
     */
    override fun toJson(value: SendPinResponse.Success): String =
        JSONObject()
            .put("pinAuthToken", value.pinAuthToken)
            .put("note", value.note)
            .put("oneTimePinType", value.oneTimePinType.value)
            .toString()
}
