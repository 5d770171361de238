package com.velberen.credittracker.api.model.page.gravity.image

import com.velberen.credittracker.api.model.page.gravity.spacing.GravitySpacing
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * @property margin Specifies the spacing on a single side, or group of sides, which should be reserved outside the image's
 * edges.
 */
@Parcel
@Serializable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GravityImageConfig(
    @JsonProperty("margin")
    val margin: List<GravitySpacing>? = null,
)
