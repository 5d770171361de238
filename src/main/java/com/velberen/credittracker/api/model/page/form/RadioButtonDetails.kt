/*
 * Carries the option labels of a radio-button form field, serializable by both Jackson and
 * kotlinx.serialization.
 */
package com.velberen.credittracker.api.model.page.form

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * With no default value, kotlinx.serialization rejects input that lacks "options".
 */
@Serializable
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class RadioButtonDetails(
    @JsonProperty("options")
    val options: List<String>
)
