/*
 * Pairs a scrubbed key with its UDO parameter, serializable to JSON.
 */
package com.velberen.onetag.metric

import kotlinx.serialization.Serializable

@Serializable
internal class ScrubbedKey(
    val scrubbedKey : String,
    val udoParameter : String
)
