/*
 * Describes optional settings for a form input, readable by both kotlinx.serialization and
 * Jackson; Jackson ignores unknown JSON fields and omits null properties when writing.
 */
package com.velberen.credittracker.api.model.page.form

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode an object lacking any of
 * these keys.
 */
@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class InputDetails(
    @JsonProperty("inputType") val inputType: InputType? = null,
    @JsonProperty("placeholderText") val placeholderText: String? = null,
    @JsonProperty("initialValue") val initialValue: Int? = null,
    @JsonProperty("currencyType") val currencyType: String? = null
)
