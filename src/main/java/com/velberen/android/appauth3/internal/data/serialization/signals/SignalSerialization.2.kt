package com.velberen.android.appauth3.internal.data.serialization.signals

import org.json.JSONArray

private val KEY_SIGNAL_FIELD_RANGE by lazy { ('a'..'z').toList().map { it.toString() } } // format "a" "b" "c"

/**
 * keySignalFields returns the list of key signal field names, one for each
 * letter from a to z.
 */
internal fun keySignalFields(): List<String> = KEY_SIGNAL_FIELD_RANGE

internal fun List<String>.toJsonArray(): JSONArray = JSONArray().also {
    this.forEach { el ->
        it.put(el)
    }
}
