/*
 * Produces MutableEvent values either by copying an existing Event's name and attributes or by
 * creating a new one from a name alone. Each public function packs its input into an array and
 * passes it to dispatch, whose selector arguments route it to copyEvent or createImpl.
 */
package com.velberen.android.identity.events

import com.velberen.android.identity.events.core.internal.MutableEventImpl
import com.velberen.android.identity.events.core.internal.createMutableEvent

fun Event.toMutableEvent(): MutableEvent {
    // The untyped result is cast to MutableEvent, so a branch that returned any other type would
    // throw ClassCastException here.
    return dispatch(arrayOf<Any?>((this)), -1242765862, 1242765862, System.currentTimeMillis().toInt()) as MutableEvent
}

private fun copyEvent(arrayOfAny: Array<Any?>): Any {
    // Expects the Event at index 0; any other element type throws ClassCastException.
    val event = arrayOfAny.get(0) as Event
    return createMutableEvent(event.name, event.attributes)
}

fun mutableEventOf(string: String): MutableEvent {
    return dispatch(arrayOf<Any?>((string)), 735653486, -735653485, System.currentTimeMillis().toInt()) as MutableEvent
}

private fun createImpl(arrayOfAny: Array<Any?>): Any {
    val name: String = arrayOfAny.get(0) as String
    return MutableEventImpl(
        name,
    )
}

fun dispatch(
    arrayOfAny: Array<Any?>,
    i: Int,
    i2: Int,
    i3: Int,
): Any {
    // The selector arguments decide whether an existing event is copied or a new one is created.
    val i3Inv = i3.inv()
    return if (i * 217 + i2 * -215 + (i or i3).inv() * 216 + (i2.inv() or i or i3Inv) * -216 +
        ((i or i3Inv).inv() or i2) * 216 != 1
    ) {
        copyEvent(arrayOfAny)
    } else {
        createImpl(arrayOfAny)
    }
}
