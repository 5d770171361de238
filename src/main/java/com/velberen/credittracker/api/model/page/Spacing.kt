/*
 * Describes a spacing block read from the page JSON: Jackson binds four optional properties,
 * ignores unknown keys and leaves empty ones out on output, and Parceler lets the object travel in
 * a Parcel.
 */
package com.velberen.credittracker.api.model.page

import com.velberen.credittracker.api.model.page.gravity.spacing.GravitySpacingConfig
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/**
 * The data model for a spacing component on the page schema.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
class Spacing : Component() {
    @JvmField
    @JsonProperty("backgroundColor")
    var backgroundColor: String? = null

    @JvmField
    @JsonProperty("size")
    var size: SpacingStyle? = null

    @JvmField
    @JsonProperty("style")
    var style: Style? = null

    @JsonProperty("gravitySpacingConfig")
    open var gravitySpacingConfig: GravitySpacingConfig? = null
}
