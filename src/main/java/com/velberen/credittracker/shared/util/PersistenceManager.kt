package com.velberen.credittracker.shared.util

import kotlinx.coroutines.flow.Flow

/** Flags kept on the device: read as a flow, written and removed by key. */
interface PersistenceManager {
    fun getBoolean(key: String, default: Boolean): Flow<Boolean>

    suspend fun putBoolean(key: String, value: Boolean)

    suspend fun removeBoolean(key: String)
}
