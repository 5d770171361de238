package com.velberen.credittracker.api.model.updatetermsandconditions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The body of a 283 answer to accepting the terms: the credentials that may sign in instead (the first one is offered). */
@JsonIgnoreProperties(ignoreUnknown = true)
class EligibleAccountResponse {
    /**
     * This is null when the field is absent, and an empty list leaves no first credential to
     * offer.
     */
    @JsonProperty("eligibleCredentials")
    var eligibleCredentials: List<String>? = null
}
