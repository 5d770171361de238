/*
 * Factory, visible to Java, that builds enabled intercepting attributes from a name and a message,
 * with duration 0.
 */
@file:JvmName("InterceptingAttributesKt")

package com.velberen.networking.monitor.attributes

fun createInterceptingAttributes(name : String, message : String) : InterceptingAttributes {
    return InterceptingAttributesImpl(true, name, message)
}
