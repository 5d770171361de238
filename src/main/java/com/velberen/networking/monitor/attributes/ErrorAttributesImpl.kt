/*
 * Serializable record of a name, a message and a code; its init block sets enabled true, whatever
 * the constructor receives.
 */
package com.velberen.networking.monitor.attributes

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorAttributesImpl(
        var enabled: Boolean = false,
        var name : String = "",
        var message : String ="",
        var code : Int = 0) : ErrorAttributes
{
    init {
        enabled = true
    }
}
