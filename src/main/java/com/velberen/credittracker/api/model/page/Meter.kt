package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A meter component: a bar filled up to [value] (0 to 1) in a gradient of [colors], marked where
 * the fill ends, with labels at its start, middle and end.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class Meter : Component() {
    /**
     * The fill fraction. For example, 0.25 fills a quarter of the bar. It is null when the server
     * sends none.
     */
    @JsonProperty("value")
    var value: Double? = null

    @JsonProperty("stateDescription")
    var stateDescription: String? = null

    @JsonProperty("startLabel")
    var startLabel: Content? = null

    @JsonProperty("middleLabel")
    var middleLabel: Content? = null

    @JsonProperty("endLabel")
    var endLabel: Content? = null

    /**
     * The gradient colours as strings. Nothing here checks their format or count.
     */
    @JsonProperty("colors")
    var colors: List<String>? = null

    @JsonProperty("backgroundColor")
    var backgroundColor: String? = null

    @JsonProperty("lineColor")
    var lineColor: String? = null

    @JsonProperty("style")
    var style: Style? = null
}
