/*
 * Maps a postal address to and from JSON as five optional strings; unknown keys are ignored on
 * read and null fields are omitted on write.
 */
package com.velberen.credittracker.api.model.accountpreference

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class Address {

  @field:JsonProperty("line1")
  var line1: String? = null

  @field:JsonProperty("line2")
  var line2: String? = null

  @field:JsonProperty("city")
  var city: String? = null

  @field:JsonProperty("state")
  var state: String? = null

  /**
   * Kept as a string, so leading zeros survive the round trip.
   */
  @field:JsonProperty("postalCode")
  var postalCode: String? = null
}
