package com.velberen.android.identity.apptoapp.security.data.helpers

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.apptoapp.security.data.model.AppToAppPayload
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/** Reads and writes an [AppToAppPayload] as JSON; its keys are hidden and no piece holds them, so reading one stops. */
class AppToAppPayloadJsonAdapter : JsonAdapter<AppToAppPayload> {
    override fun fromJson(json: String): AppToAppPayload {
        // JSONObject throws JSONException on malformed text, and getString throws when a key is
        // missing.
        val jsonObject = JSONObject(json)
        return AppToAppPayload(jsonObject.getString(SESSION_TRANSFER_ID), jsonObject.getString(CLAIMS_PAYLOAD))
    }

    override fun toJson(value: AppToAppPayload): String =
        JSONObject().put(SESSION_TRANSFER_ID, value.sessionTransferId).put(CLAIMS_PAYLOAD, value.claimsPayload).toString()

    private companion object {
        // These are getters rather than stored values, so hiddenName runs on every read.
        val SESSION_TRANSFER_ID: String get() = hiddenName()
        val CLAIMS_PAYLOAD: String get() = hiddenName()

        fun hiddenName(): String =
            hiddenString("the app-to-app payload's keys are hidden")
    }
}
