package com.velberen.android.identity.fixup.cic.models

import kotlinx.serialization.Serializable

@Serializable
data class CicJsBridgeResponseData(
    val id: ProfileReferenceId,
    val pages: List<ProfileReferenceId>
)
