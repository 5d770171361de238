/*
 * Converts an Event into a MutableTimedEvent. The supplied KeyPairTimedEventHandling creates a new
 * event with the same name, and then every attribute of the source is copied onto it.
 */
package com.velberen.android.identity.events

fun Event.toMutableTimedEvent(keyPairTimedEventHandling: KeyPairTimedEventHandling): MutableTimedEvent {
    return dispatchTimed(
        arrayOf<Any?>((this), keyPairTimedEventHandling),
        -1976531345,
        1976531345,
        System.currentTimeMillis().toInt(),
    ) as MutableTimedEvent
}

fun dispatchTimed(
    arrayOfAny: Array<Any?>,
    i: Int,
    i2: Int,
    i3: Int,
): Any {
    // Ignores the selector arguments. Index 0 must hold the Event and index 1 the handler.
    return createTimedEvent(arrayOfAny)
}

private fun createTimedEvent(arrayOfAny: Array<Any?>): MutableEvent {
    val event = arrayOfAny.get(0) as Event
    val wrappedEventFactory: KeyPairTimedEventHandling =
        arrayOfAny.get(1) as KeyPairTimedEventHandling

    return wrappedEventFactory.createEvent(
        event.name,
    ).also { mutableEvent ->
        for ((key, value) in event.attributes) {
            mutableEvent.setAttribute(key, value)
        }
    }
}
