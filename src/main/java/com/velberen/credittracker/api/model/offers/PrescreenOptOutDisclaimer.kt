package com.velberen.credittracker.api.model.offers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** The prescreen opt-out disclaimer of an offer banner, with its text and subtext styles. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
class PrescreenOptOutDisclaimer {
    /**
     * The disclaimer's text template. It stays null when the server omits the key, and unknown
     * keys are ignored.
     */
    @JsonProperty("template")
    val template: String? = null

    /** Style of the disclaimer text. */
    @Parcel
    @JsonIgnoreProperties(ignoreUnknown = true)
    class TextStyle

    /** Style of one subtext span of the disclaimer. */
    @Parcel
    @JsonIgnoreProperties(ignoreUnknown = true)
    class SubtextStyle
}
