package com.velberen.android.identity.apptoapp.security.data.helpers

import com.velberen.android.identity.apptoapp.security.data.model.AppToAppPayload
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/** Reads and writes an [AppToAppPayload] as JSON; its keys are named after the payload's fields. */
class AppToAppPayloadJsonAdapter : JsonAdapter<AppToAppPayload> {
    override fun fromJson(json: String): AppToAppPayload {
        val jsonObject = JSONObject(json)
        return AppToAppPayload(jsonObject.getString(SESSION_TRANSFER_ID), jsonObject.getString(CLAIMS_PAYLOAD))
    }

    override fun toJson(value: AppToAppPayload): String =
        JSONObject().put(SESSION_TRANSFER_ID, value.sessionTransferId).put(CLAIMS_PAYLOAD, value.claimsPayload).toString()

    private companion object {
        const val SESSION_TRANSFER_ID = "sessionTransferId"
        const val CLAIMS_PAYLOAD = "claimsPayload"
    }
}
