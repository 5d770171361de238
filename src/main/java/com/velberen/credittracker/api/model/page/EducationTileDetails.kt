/*
 * Holds an education tile that Jackson reads from or writes to JSON. Every property is optional,
 * unknown keys are ignored on read, and null or empty values are left out on write.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class EducationTileDetails (
    @JsonProperty("videoId") var videoId: String? = null,
    @JsonProperty("featuredContentUrl") var featuredContentUrl: String? = null,
    @JsonProperty("titleContentKey") var titleContentKey: String? = null,
    @JsonProperty("ctaOnViewAnalyticsTag") var presentedAnalyticsTag: String? = null,
    @JsonProperty("videoOnClickAnalyticsTag") var videoOnClickAnalyticsTag: String? = null,
    @JsonProperty("childComponents") var childComponents: List<Component>? = null
)
