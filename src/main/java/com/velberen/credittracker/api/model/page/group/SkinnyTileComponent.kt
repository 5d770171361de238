/*
 * Holds the JSON-mapped settings of a tile component: colors, a link, click and view analytics
 * tags, an image given as Base64 or as a URL, and an English-only flag. Unknown JSON keys are
 * ignored on read, and null or empty values are left out on write.
 */
package com.velberen.credittracker.api.model.page.group

import com.velberen.credittracker.api.model.page.Component
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class SkinnyTileComponent : Component() {

    @field:JsonProperty("backgroundColor")
    var backgroundColor: String? = null

    @field:JsonProperty("chevronColor")
    var chevronColor: String? = null

    @field:JsonProperty("ctaOnClickAnalyticsTag")
    var ctaOnClickAnalyticsTag: String? = null

    @field:JsonProperty("ctaOnViewAnalyticsTag")
    var ctaOnViewAnalyticsTag: String? = null

    @field:JsonProperty("link")
    var link: String? = null

    @field:JsonProperty("tileImageBase64")
    var tileImageBase64: String? = null

    @field:JsonProperty("tileImageUrl")
    var tileImageUrl: String? = null

    /**
     * Starts as false rather than null, so a tile read from JSON without this key still holds a
     * definite value.
     */
    @field:JsonProperty("englishOnly")
    var englishOnly: Boolean? = java.lang.Boolean.FALSE

}
