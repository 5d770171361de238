package com.velberen.oneanalytics.mapping

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * [String] fun used to remove any "classDiscriminator" key with string data that may be passed in.
 *
 * Returns the string without that key.
 */
internal fun String.removeClassDiscriminator(): String {
    // Each match drops the key and its value, along with a trailing comma when one follows, so the
    // separator after a non-last key is not left behind.
    return this.replace(Regex("\"classDiscriminator\"\\s*:\\s*(\"[^\"]*\",|\"[^\"]*\")"), "")
}

/**
 * [AnalyticSchema] fun used to make sure a current [AnalyticData] contains data.
 *
 * Returns [AnalyticSchema] or null if no data or if encoding fails.
 */
internal fun AnalyticSchema.takeIfValid(): AnalyticSchema? {
    return try {
        // Encoding as the sealed base type adds the type discriminator, so an empty data class
        // still yields one key.
        val keyData = Json.encodeToJsonElement<AnalyticData>(this.data)

        // More than the type discriminator alone means the data carries fields.
        if (keyData.jsonObject.size > 1) {
            this
        } else {
            null
        }
    } catch (exception: Exception) {
        // Any encoding failure is treated like empty data and returns null instead of throwing.
        null
    }
}
