/*
 * Maps an email contact point to and from JSON as an address and a message format, both free
 * strings, with unknown keys ignored and nulls omitted.
 */
package com.velberen.credittracker.api.model.accountpreference

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class EmailContactPoint {

  @field:JsonProperty("emailAddress")
  var emailAddress: String? = null

  @field:JsonProperty("emailMessageFormat")
  var emailMessageFormat: String? = null
}
