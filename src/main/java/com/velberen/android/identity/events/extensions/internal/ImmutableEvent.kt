package com.velberen.android.identity.events.extensions.internal

import com.velberen.android.identity.events.Event

/**
 * An event whose name and attributes don't change.
 */
internal class ImmutableEvent(
    override val name: String,
    override val attributes: Map<String, Event.Attribute>
) : Event
