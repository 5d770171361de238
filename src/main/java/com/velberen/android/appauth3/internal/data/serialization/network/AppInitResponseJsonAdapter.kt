package com.velberen.android.appauth3.internal.data.serialization.network

import com.velberen.android.appauth3.internal.data.model.network.AppInitResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/**
 * Reads the app instance id and the challenge of a successful app-init answer.
 */
internal class AppInitResponseJsonAdapter : JsonAdapter<AppInitResponse> {

    /**
     * Always a Success: a missing appInstanceId or challenge throws JSONException rather than
     * yielding a Failure.
     */
    override fun fromJson(json: String): AppInitResponse = JSONObject(json).run {
        AppInitResponse.Success(
            appInstanceId = getString("appInstanceId"),
            challenge = getString("challenge")
        )
    }

    /**
     * Only a Success has a JSON form; writing a Failure throws IllegalArgumentException.
     */
    override fun toJson(value: AppInitResponse): String = when (value) {
        is AppInitResponse.Success -> JSONObject()
            .put("appInstanceId", value.appInstanceId)
            .put("challenge", value.challenge)
            .toString()
        is AppInitResponse.Failure -> throw IllegalArgumentException("a failure has no JSON form")
    }
}
