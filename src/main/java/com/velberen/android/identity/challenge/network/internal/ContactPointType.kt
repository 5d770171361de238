package com.velberen.android.identity.challenge.network.internal

/**
 * The kind of a user's contact point, as the eligibility and send-pin calls name it.
 */
enum class ContactPointType(val key: String) {
    /**
     * Keys are the names in lower case. Lookups ignore case, so "SMS" and "sms" both match.
     */
    EMAIL("email"),
    SMS("sms"),
    HOMEPHONE("homephone"),
    WORKPHONE("workphone");

    /**
     * fromValue tries the key before the name. With these keys the name match accepts the same
     * strings.
     */
    companion object {
        /** The type whose key is [key], ignoring case, or null. */
        fun fromKey(key: String): ContactPointType? = entries.firstOrNull { it.key.equals(key, ignoreCase = true) }

        /** The type named [value] (key or enum name), or null. */
        fun fromValue(value: String): ContactPointType? =
            fromKey(value) ?: entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
