package com.velberen.android.identity.events.core.internal

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * This implementation of [MutableEvent] is a mutable object in which
 * attributes may be added and modified.
 *
 * @property name The name or label of this event
 */
internal class MutableEventImpl(
    final override val name: String
) : MutableEvent {

    /**
     * A ConcurrentHashMap lets attributes be set from several threads without external locking; it
     * rejects null keys and values, and a later write for the same name replaces the earlier one.
     */
    final override val attributes: MutableMap<String, Event.Attribute> = ConcurrentHashMap()

    override fun setAttribute(name: String, attribute: Event.Attribute) {
        this.attributes[name] = attribute
    }
}
