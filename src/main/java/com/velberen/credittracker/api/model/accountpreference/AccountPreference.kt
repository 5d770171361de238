/*
 * Maps account contact preferences to and from JSON, nesting an email contact point, a postal
 * address and an email-edit flag.
 */
package com.velberen.credittracker.api.model.accountpreference

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class AccountPreference {

    @field:JsonProperty("emailContactPoint")
    var emailContactPoint: EmailContactPoint? = null

    @field:JsonProperty("address")
    var address: Address? = null

    /**
     * Boxed so an absent flag stays null and is omitted on write, rather than sent as false.
     */
    @field:JsonProperty("canEditEmail")
    var canEditEmail: Boolean? = null
}
