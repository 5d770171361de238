/*
 * A page component that Jackson maps from JSON, holding a base text, a superscript text, a style
 * string for each and a position. Unknown JSON keys are ignored, empty values are dropped when
 * serializing, and @Parcel lets Parceler carry it between Android components.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
class SuperScript : Component() {
    @JsonProperty("baseText")
    var baseText: String? = null

    @JsonProperty("baseTextStyle")
    var baseTextStyle: String? = null

    @JsonProperty("superscriptText")
    var superscriptText: String? = null

    @JsonProperty("superscriptTextStyle")
    var superscriptTextStyle: String? = null

    @JsonProperty("superscriptPosition")
    var superscriptPosition: SuperScriptPosition? = null
}
