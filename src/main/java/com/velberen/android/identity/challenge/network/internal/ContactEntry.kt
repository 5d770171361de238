package com.velberen.android.identity.challenge.network.internal

/**
 * One of the user's contact points as the eligibility answer lists it: its id, kind, value, the
 * masked form shown to the user, whether it is stable, and the default the adapter read it with.
 */
internal data class ContactEntry(
    val id: String,
    val type: Type,
    val contact: String,
    val name: String,
    val selected: Boolean,
    val default: Boolean,
) {
    /** The kind of contact point, under the same keys as [ContactPointType]. */
    enum class Type(val key: String) {
        /**
         * Each kind takes its key from ContactPointType, so both enums accept the same strings. A
         * new kind must be added to both.
         */
        EMAIL(ContactPointType.EMAIL.key),
        SMS(ContactPointType.SMS.key),
        HOMEPHONE(ContactPointType.HOMEPHONE.key),
        WORKPHONE(ContactPointType.WORKPHONE.key);

        /**
         * Unlike ContactPointType.fromKey, an unknown key throws IllegalArgumentException carrying
         * the value instead of returning null.
         */
        companion object {
            /** The kind whose key is [value] (case ignored); an unknown kind is an error. */
            fun parse(value: String): Type =
                entries.firstOrNull { it.key.equals(value, ignoreCase = true) }
                    ?: throw IllegalArgumentException(value)
        }
    }
}
