/*
 * Builds a MutableEventImpl with the given name and the given attributes already set.
 */
@file:JvmName("MutableEventImplKt")

package com.velberen.android.identity.events.core.internal

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent

internal fun createMutableEvent(
    name: String,
    attributes: Map<String, Event.Attribute>
): MutableEvent {
    return MutableEventImpl(name).apply {
        // Copies the entries into the event's own map, so later edits to the caller's map don't
        // change the event.
        this.attributes.putAll(attributes)
    }
}
