package com.velberen.android.identity.signin.networking.internal.utils

import java.util.Locale

/**
 * A container for all the response headers.
 *
 * @param headers Map of header name to value. Both key and value could be any object.
 */
internal class LowercasedResponseHeaders(headers: Map<Any, Any>) {
    private val headerMap: Map<String, List<String>> = lowercaseHeaders(headers)

    /**
     * Returns a non empty list of values for the specified header (case insensitive),  null otherwise
     */
    private fun getValues(header: String): List<String>? {
        return headerMap[header.lowercase(Locale.ROOT)]
    }

    /**
     * Returns the first value for the specified header (case insensitive), null if there is no entry.
     */
    fun getHeader(header: String): String? {
        return getValues(header)?.get(0)
    }

    /**
     * Initialize the header map
     *
     * @param headers The headers beings managed by this class
     *
     * @return The header map
     */
    private fun lowercaseHeaders(headers: Map<Any, Any>): Map<String, List<String>> {
        val locale = Locale.ROOT
        val headerMap = mutableMapOf<String, List<String>>()
        for ((key, value) in headers) {
            // Only deal with string keys and non-null values.
            if (key !is String || value == null) continue
            val lowercaseKey = key.lowercase(locale)
            if (value is String) {
                headerMap[lowercaseKey] = listOf(value)
            }
            if (value is List<*>) {
                val values = value.filterIsInstance<String>()
                if (values.isNotEmpty()) {
                    headerMap[lowercaseKey] = values
                }
            }
        }
        return headerMap.toMap()
    }
}
