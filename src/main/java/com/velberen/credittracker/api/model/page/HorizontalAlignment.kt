package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** Horizontal alignment of a container's children, by name. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
class HorizontalAlignment {
    /**
     * A var so the parcel wrapper can set it after no-arg construction.
     */
    @JsonProperty("alignment")
    var alignment: String? = null
}
