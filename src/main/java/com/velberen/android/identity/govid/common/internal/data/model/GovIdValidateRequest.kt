package com.velberen.android.identity.govid.common.internal.data.model

/** The gov-ID challenge's answer in a validate request: the serialized validate fingerprint. */
data class GovIdValidateRequest(val fingerprint: String)
