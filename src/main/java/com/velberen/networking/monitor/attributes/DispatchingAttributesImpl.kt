/*
 * Serializable holder of a name and a value; its init block sets enabled true, overriding the
 * constructor argument.
 */
package com.velberen.networking.monitor.attributes

import kotlinx.serialization.Serializable

@Serializable
internal data class DispatchingAttributesImpl(
        var enabled: Boolean =false,
        var name: String = "",
        var value: String = ""): DispatchingAttributes
{
    init {
        enabled = true
    }
}
