package com.velberen.android.identity.networking.smartstepup.data

/**
 * An extra reference a smart step-up request carries: its key and name (AdditionalReferenceIdsJsonAdapter
 * writes and reads both; Models.kt builds them from a map).
 */
class AdditionalReferenceId(val key: String, val name: String)
