package com.velberen.credittracker.api.model.page.gravity.container

import com.velberen.credittracker.api.model.page.gravity.spacing.GravitySpacing
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * Spacing configuration of a Gravity Container
 *
 * @param padding - Container padding.
 * @param margin - Container margins.
 */
@Parcel
@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public data class GravityContainerConfig(
    @JsonProperty("padding") public val padding: List<GravitySpacing>? = null,
    @JsonProperty("margin") public val margin: List<GravitySpacing>? = null,
)
