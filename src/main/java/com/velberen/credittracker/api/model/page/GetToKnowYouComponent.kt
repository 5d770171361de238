package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** The "get to know you" form: titles, the options to pick from, their bounds and two buttons. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class GetToKnowYouComponent : Component() {
    @JsonProperty("formTitle")
    val formTitle: String? = null

    @JsonProperty("formSubTitle")
    val formSubTitle: String? = null

    @JsonProperty("questionsTitle")
    val questionsTitle: String? = null

    @JsonProperty("options")
    val options: List<Option>? = null

    /**
     * The bounds on how many options may be selected. Each stays null when the server sends no
     * value.
     */
    @JsonProperty("minSelections")
    val minSelections: Int? = null

    @JsonProperty("maxSelections")
    val maxSelections: Int? = null

    /**
     * Two buttons, primary and tertiary, each with its own template and tap tag.
     */
    @JsonProperty("primaryButton")
    val primaryButton: Button? = null

    @JsonProperty("tertiaryButton")
    val tertiaryButton: Button? = null
}
