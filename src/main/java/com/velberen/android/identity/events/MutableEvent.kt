package com.velberen.android.identity.events

/**
 * Provides a mutable view of an [Event].
 */
public interface MutableEvent : Event {
    /**
     * Keeps the name read-only; only attributes can change.
     */
    public override val name: String

    /**
     * Sets the specific attribute by a key to the specific [Event.Attribute]
     */
    public fun setAttribute(key: String, attribute: Event.Attribute)
}
