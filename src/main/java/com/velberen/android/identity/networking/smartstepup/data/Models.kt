package com.velberen.android.identity.networking.smartstepup.data

/**
 * Converts a map of string key-value pairs to a list of [AdditionalReferenceId] objects,
 * passing each entry's value first and its key second.
 *
 * If no key-value pairs exist in the original map, this function will just return an empty list.
 */
fun Map<String, String>.toAdditionalReferenceIds(): List<AdditionalReferenceId> {
    return entries.map {
        AdditionalReferenceId(it.value, it.key)
    }
}
