package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** A page component asking the out-of-wallet questions, with its title and message. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
class OowQuestionsPrompt : Component() {
    @JsonProperty("promptTitle")
    var promptTitle: String? = null

    @JsonProperty("promptMessage")
    var promptMessage: String? = null

    /**
     * The question list is null when the server sends none. The title and message are likewise
     * optional.
     */
    @JsonProperty("questions")
    var questions: List<OowQuestion>? = null
}
