package com.velberen.android.identity.fixup.cic.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class CicJsBridgeResponseData(
    val id: ProfileReferenceId,
    val pages: List<ProfileReferenceId>
)

/** Reads the CIC success payload of the JS bridge (written from CicJsBridgeResponseHandler's call). */
fun String.parseResponse(): Result<CicJsBridgeResponseData> =
    runCatching { Json.decodeFromString(CicJsBridgeResponseData.serializer(), this) }
