package com.velberen.android.identity.networking.internal

import java.nio.charset.Charset

/**
 * A media type such as `application/json; charset=utf-8`, as a request body declares it.
 */
class MediaType private constructor(private val value: String) {

    /** The charset named by the `charset` parameter, or null when there is none. */
    fun charset(): Charset? =
        value.split(';').drop(1)
            .map { it.trim() }
            .firstOrNull { it.startsWith("charset=", ignoreCase = true) }
            ?.substringAfter('=')
            ?.trim('"', ' ')
            ?.let { runCatching { Charset.forName(it) }.getOrNull() }

    override fun toString(): String = value

    /**
     * Compares the whole trimmed text, so `application/json` and `application/json; charset=utf-8`
     * are unequal, and letter case counts.
     */
    override fun equals(other: Any?): Boolean = other is MediaType && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        /** Reads [value]; null when it names no type and subtype. */
        fun parse(value: String): MediaType? {
            val type = value.substringBefore(';').trim()
            val parts = type.split('/')
            // Example: `text/plain` passes; `text`, `/plain` and `a/b/c` give null. Parameters
            // after ';' are not checked.
            if (parts.size != 2 || parts.any { it.isBlank() }) {
                return null
            }
            // Keeps the parameters, because charset() and typeName() read them back from this
            // text.
            return MediaType(value.trim())
        }
    }

    /** The subtype, e.g. `jpeg` for `image/jpeg`: the name an uploaded file of this type is given. */
    fun typeName(): String = value.substringBefore(';').substringAfter('/').trim()
}
