package com.velberen.android.appauth3.internal.data.serialization.network

import com.velberen.android.appauth3.internal.data.model.network.AppInitRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/**
 * The JSON body of an app-init call.
 */
internal class AppInitRequestRequestBodySerializer(
    private val adapter: JsonAdapter<AppInitRequest>
) : RequestBodySerializer<AppInitRequest> {

    /**
     * The charset in the content type tells the server to read the JSON as UTF-8, which matters
     * for non-ASCII values such as a locale name.
     */
    override fun toBody(value: AppInitRequest): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json; charset=utf-8"), adapter.toJson(value))
}
