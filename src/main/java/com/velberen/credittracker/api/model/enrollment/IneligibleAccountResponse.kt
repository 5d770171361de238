package com.velberen.credittracker.api.model.enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The body of a 291 answer to accepting the terms: the account can't carry on; its e-mail address starts a new account. */
@JsonIgnoreProperties(ignoreUnknown = true)
class IneligibleAccountResponse {
    /**
     * The key is named explicitly, so renaming the property does not change the JSON key.
     */
    @JsonProperty("emailAddress")
    var emailAddress: String? = null
}
