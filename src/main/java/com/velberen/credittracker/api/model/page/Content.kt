package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** Text content of a component: its template and how it is styled. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class Content(
    template: String? = null,
    style: String? = null,
    padding: List<SpacingStyle>? = null,
    alignment: String? = null,
) {
    /**
     * Only alignment, padding, style and template come from the constructor. Every other property
     * is set only by deserialization.
     */
    @JsonProperty("alignment")
    val alignment: String? = alignment

    @JsonProperty("padding")
    val padding: List<SpacingStyle>? = padding

    @JsonProperty("margin")
    val margin: List<SpacingStyle>? = null

    @JsonProperty("backgroundColor")
    val backgroundColor: String? = null

    @JsonProperty("borderRadius")
    val borderRadius: List<Int>? = null

    /**
     * style is the only var, so it is the one property that can change after construction.
     */
    @JsonProperty("style")
    var style: String? = style

    @JsonProperty("template")
    val template: String? = template

    @JsonProperty("textColor")
    val textColor: String? = null

    /**
     * renderAsHTML is false when absent, so the template is treated as plain text unless the
     * server asks otherwise.
     */
    @JsonProperty("renderAsHTML")
    val renderAsHTML: Boolean = false
}
