package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A disclaimer on the page schema: its text as a list of content.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class DisclaimerText : Component() {
    /**
     * Both the list and its entries may be null, so readers must skip null items.
     */
    @JsonProperty("content")
    var content: List<Content?>? = null
}
