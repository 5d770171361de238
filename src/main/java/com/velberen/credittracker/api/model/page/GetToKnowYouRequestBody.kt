package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonProperty

/** The body the "get to know you" form posts: the option ids the user selected. */
data class GetToKnowYouRequestBody(
    @JsonProperty("getToKnowYou")
    val getToKnowYou: GetToKnowYou
) {
    /**
     * This serializes as {"getToKnowYou": {"selections": [...]}}. An empty selection list is still
     * sent.
     */
    data class GetToKnowYou(
        @JsonProperty("selections")
        val selections: List<String>
    )
}
