package com.velberen.credittracker.api.model.page.gravity.foundation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GravityTypography(
    @JsonProperty("size")
    var size: GravitySize? = null,
    @JsonProperty("weight")
    var weight: GravityWeight? = null,
    @JsonProperty("design")
    var design: GravityDesign? = null
)
