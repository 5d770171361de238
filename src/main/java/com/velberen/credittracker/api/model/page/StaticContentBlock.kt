/*
 * Holds one page component's data: an image as a Base64 string, accessibility label and hint,
 * analytics tags, a link, content entries and tile details, read from and written to JSON by
 * Jackson.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading, and fields that are null or hold an empty string or
 * list are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class StaticContentBlock(
    @field:JsonProperty("blockImageBase64") var blockImageBase64: String? = null,
    @field:JsonProperty("accessibilityLabel") var accessibilityLabel: String? = null,
    @field:JsonProperty("accessibilityHint") var accessibilityHint: String? = null,
    @field:JsonProperty("ctaAnalyticsTag") var ctaAnalyticsTag: String? = null,
    @field:JsonProperty("link") var link: String? = null,
    @field:JsonProperty("content") var content: List<Content>? = null,
    @field:JsonProperty("details") var details: EducationTileDetails? = null,
    @field:JsonProperty("presentedAnalyticsTag") var presentedAnalyticsTag: String? = null,
    @field:JsonProperty("englishOnly") var englishOnly: Boolean? = false,
    @field:JsonProperty("displayNew") var displayNew: Boolean? = false
) : Component()
