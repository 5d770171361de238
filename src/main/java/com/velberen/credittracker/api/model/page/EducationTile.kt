package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An educational content tile: its banner title, the details its screen shows and, for a video
 * tile, the play button image (base64) and the spoken length of the video.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class EducationTile : Component() {
    /**
     * All fields here are vars, unlike most components, so they can be changed after
     * deserialization.
     */
    @JsonProperty("bannerTitle")
    var bannerTitle: String? = null

    @JsonProperty("details")
    var details: EducationTileDetails? = null

    @JsonProperty("videoTimeDescription")
    var videoTimeDescription: String? = null

    /**
     * The play button image as base64 text. It is null for a tile that is not a video.
     */
    @JsonProperty("playButtonImageBase64")
    var playButtonImageBase64: String? = null
}
