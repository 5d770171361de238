/*
 * Holds three optional strings (a template and two image URLs) that Jackson binds from JSON,
 * ignoring unknown keys and omitting empty values on output, and that Parceler can carry.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
data class Option (

        @JsonProperty("template") val template: String? = null,

        @JsonProperty("imageUrl") val imageUrl: String? = null,

        @JsonProperty("imageUrlDisabled") val imageUrlDisabled: String? = null

)
