/*
 * Holds optional min, max and error-message validation settings for a form field, readable through
 * both Jackson and kotlinx.serialization.
 */
package com.velberen.credittracker.api.model.page.form

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Unknown JSON keys are ignored on read and null properties are left out on write, so an absent
 * key and a null value serialize the same way.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Serializable
data class Validations(
    @JsonProperty("min")
    val min: Int? = null,
    @JsonProperty("max")
    val max: Int? = null,
    @JsonProperty("errorMessage")
    val errorMessage: String? = null
)
