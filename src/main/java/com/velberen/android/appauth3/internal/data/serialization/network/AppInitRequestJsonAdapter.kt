package com.velberen.android.appauth3.internal.data.serialization.network

import com.velberen.android.appauth3.internal.data.model.network.AppInitRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/**
 * Writes an [AppInitRequest] as a JSON object keyed by its property names.
 */
internal class AppInitRequestJsonAdapter : JsonAdapter<AppInitRequest> {

    /**
     * Every key is required; a missing one makes getString throw JSONException instead of giving a
     * default.
     */
    override fun fromJson(json: String): AppInitRequest = JSONObject(json).run {
        AppInitRequest(
            appId = getString("appId"),
            appVersion = getString("appVersion"),
            os = getString("os"),
            osVersion = getString("osVersion"),
            locale = getString("locale"),
            deviceId = getString("deviceId")
        )
    }

    /**
     * Keys must match those fromJson reads, so a request written here reads back equal.
     */
    override fun toJson(value: AppInitRequest): String = JSONObject()
        .put("appId", value.appId)
        .put("appVersion", value.appVersion)
        .put("os", value.os)
        .put("osVersion", value.osVersion)
        .put("locale", value.locale)
        .put("deviceId", value.deviceId)
        .toString()
}
