/*
 * Holds one page's JSON data for Jackson and kotlinx.serialization, with nullable lists and flags
 * that default to false.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Unknown JSON keys are skipped on read, and null lists are left out on write; both booleans are
 * always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

@Serializable
class Page {
    @JsonProperty("components")
    var components: List<Component>? = null

    @JsonProperty("presentedAnalyticsTags")
    var presentedAnalyticsTags: List<String>? = null

    @JsonProperty("displayNavBadge")
    var displayNavBadge: Boolean = false

    @JsonProperty("displayNew")
    var displayNew: Boolean = false
}
