package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ErrorInformation
import org.json.JSONObject

/** Reads and writes a smart step-up error (its code, message and details), keyed by the model's property names. */
class ErrorInformationJsonAdapter : JsonAdapter<ErrorInformation> {

    /**
     * putOpt drops null details, which fromJson reads back as null.
     */
    override fun toJson(value: ErrorInformation): String = JSONObject()
        .put("code", value.code())
        .put("message", value.message())
        .putOpt("details", value.details())
        .toString()

    override fun fromJson(json: String): ErrorInformation {
        val root = JSONObject(json)
        // A missing code or message becomes an empty string. details is null when it is absent or
        // not an object.
        return ErrorInformation(root.optString("code"), root.optString("message"), root.optJSONObject("details"))
    }
}
