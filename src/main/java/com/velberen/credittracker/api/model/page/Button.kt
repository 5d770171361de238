package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** A button of a form: its text template and the analytics tag sent on a tap. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class Button {
    @JsonProperty("template")
    val template: String? = null

    /**
     * The tag sent when the button is tapped. Because of NON_EMPTY, a null or empty tag or
     * template is left out when serialized.
     */
    @JsonProperty("ctaOnClickAnalyticsTag")
    val ctaOnClickAnalyticsTag: String? = null
}
