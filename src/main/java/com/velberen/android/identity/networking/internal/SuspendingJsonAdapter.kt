package com.velberen.android.identity.networking.internal

/**
 * JSON adapter whose parsing may suspend.
 */
internal interface SuspendingJsonAdapter<T> {
    suspend fun fromJson(json: String): T
}
