/*
 * Serializable record of a name and a message; its init block sets enabled true and duration 0,
 * overriding any constructor values.
 */
package com.velberen.networking.monitor.attributes

import kotlinx.serialization.Serializable

@Serializable
internal data class InterceptingAttributesImpl(
        var enabled: Boolean =false,
        var name: String = "",
        var message: String = "",
        var duration: Long = 0) : InterceptingAttributes
{
    init {
        enabled = true
        duration = 0
    }
}
