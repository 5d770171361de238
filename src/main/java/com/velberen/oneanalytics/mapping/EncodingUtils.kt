/*
 * Parses a JSON array of objects, Base64-encodes the JSON text of selected fields, and returns the
 * array serialized back to text.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okio.ByteString.Companion.encodeUtf8

object EncodingUtils {
  // Replaces two fields of every object in the JSON array with their Base64-encoded text
  fun reencode(input: String) : String {
    val json = Json.parseToJsonElement(input)

    // A top level that is not an array, or any element that is not an object, makes these casts
    // throw ClassCastException.
    return (json as JsonArray).map { jsonObject ->
      (jsonObject as JsonObject).run {
        // toString gives the element's JSON text, so string values keep their quotes; a missing
        // key encodes the text "null".
        val customerDataEncoded = get("").toString().encodeUtf8().base64()

        val accountDataEncoded = get("").toString().encodeUtf8().base64()
        // JsonObject is read-only, so the fields are replaced in a mutable copy, leaving the other
        // fields unchanged.
        val m = toMutableMap().apply {
          set("", JsonPrimitive(customerDataEncoded))
          set("", JsonPrimitive(accountDataEncoded))
        }
        JsonObject(m)
      }
    }.let { JsonArray(it) }.toString()
  }
}
