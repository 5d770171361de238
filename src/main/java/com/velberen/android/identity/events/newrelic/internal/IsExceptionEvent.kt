package com.velberen.android.identity.events.newrelic.internal

import com.velberen.android.identity.events.Event

/**
 * Returns true if this event contains at least 1 exception attribute.
 */
fun Event.isExceptionEvent() = attributes.values.any { it is Event.Attribute.Exception }
