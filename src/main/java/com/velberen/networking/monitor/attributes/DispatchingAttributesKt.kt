/*
 * Factory, visible to Java, that returns enabled dispatching attributes for a name and a value.
 */
@file:JvmName("DispatchingAttributesKt")

package com.velberen.networking.monitor.attributes

fun createDispatchingAttributes(name : String, value : String) : DispatchingAttributes {
    return DispatchingAttributesImpl(true, name, value)
}
