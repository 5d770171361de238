package com.velberen.android.identity.internal

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A read-only property whose value is computed by [initializer] on first access. */
internal class Lazy<in T, out V>(
    private val initializer: (T, KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {

    /** Marks a value that has not been computed yet. */
    object EMPTY

    /** The computed value, or [EMPTY] until the first access. */
    private var value: Any? = EMPTY

    /** Returns the value, computing it with [initializer] while it is still [EMPTY]. */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V =
        (if (value == EMPTY) {
            value = initializer(thisRef, property)
            value
        } else value) as V
}
