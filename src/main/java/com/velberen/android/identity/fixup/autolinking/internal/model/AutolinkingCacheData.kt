package com.velberen.android.identity.fixup.autolinking.internal.model

/** The auto-linking values kept for the running flow, as the cache repository hands them back together. */
data class AutolinkingCacheData(
    val customerId: String,
    val sessionInfo: String,
    val email: String,
    val phones: Map<PhoneType, PhoneNumber>
)
