@file:JvmName("SerializationKt")

package com.velberen.android.identity.challenge.network.internal

import org.json.JSONObject

/**
 * Formats this JSON object as a string indented by two spaces per level.
 */
internal fun JSONObject.toIndentedString(): String {
    // The indent argument spreads nested objects over several lines, for example two nested levels
    // give four leading spaces.
    return this.toString(2)
}

/**
 * Forwarder the adapters call with the JSON object in [args]; returns its text.
 */
internal fun serialize(args: Array<Any?>, routeId: Int, routeCheck: Int, stamp: Int): Any? =
    (args[0] as JSONObject).toIndentedString()
