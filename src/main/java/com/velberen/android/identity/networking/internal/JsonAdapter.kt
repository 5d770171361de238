package com.velberen.android.identity.networking.internal

/**
 * Turns a JSON text into a value and back.
 */
interface JsonAdapter<T> {
    /**
     * The implementations throw when the text is not the JSON they expect.
     */
    fun fromJson(json: String): T
    fun toJson(value: T): String
}
