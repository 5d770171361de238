/*
 * Carries an optional accessibility trait, an optional label and a hidden flag that defaults to
 * false; Jackson maps them under the same names, skipping empty values and ignoring unknown keys,
 * and Accessibility$$Parcelable parcels them.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Accessibility constructor(
        @JsonProperty("accessibilityTrait")
        val accessibilityTrait: AccessibilityTrait? = null,

        @JsonProperty("accessibilityLabel")
    val accessibilityLabel: String? = null,

        @JsonProperty("isHidden")
    val isHidden: Boolean = false

)
