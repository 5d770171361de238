package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/** An experience the app fetches at start: its name, the endpoint that serves it, and the experience where the server sends it along. */
@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
class ExperienceBootstrappingMetadata {
    @JsonProperty("experienceName")
    var experienceName: String? = null

    @JsonProperty("endpoint")
    var endpoint: String? = null

    /**
     * This is null unless the server sends the experience along with its metadata.
     */
    @JsonProperty("experience")
    var experience: Experience? = null
}
