/*
 * Holds optional styling for a page container, which Jackson reads from and writes to JSON and
 * Parceler passes between Android components.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class ContainerStyle {
    @JsonProperty("backgroundColor")
    var backgroundColor: String? = null

    @JsonProperty("borderColor")
    var borderColor: String? = null

    /**
     * The array and each of its entries may be null, so readers must check both.
     */
    @JsonProperty("borderWidth")
    var borderWidth: Array<Int?>? = null

    @JsonProperty("borderRadius")
    var borderRadius: Array<Int?>? = null

    @JsonProperty("margin")
    var margin: Array<SpacingStyle?>? = null

    @JsonProperty("padding")
    var padding: Array<SpacingStyle?>? = null

    @JsonProperty("horizontalAlignment")
    var horizontalAlignment: HorizontalAlignment? = null

    @JsonProperty("verticalAlignment")
    var verticalAlignment: VerticalAlignment? = null

    @JsonProperty("fillMaxHeight")
    var fillMaxHeight: Boolean? = null

}
