/*
 * Holds a form submit action's analytics tag and link details, readable by both Jackson and
 * kotlinx.serialization; either field may be absent and defaults to null.
 */
package com.velberen.credittracker.api.model.page.form

import com.velberen.credittracker.api.model.page.LinkDetails
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Jackson leaves null fields out of its output and ignores unrecognised input properties instead
 * of failing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@Serializable
data class SubmitAction(
    @JsonProperty("ctaOnClickAnalyticsTag")
    val ctaOnClickAnalyticsTag: String? = null,
    @JsonProperty("linkDetails")
    val linkDetails: LinkDetails? = null
)
