package com.velberen.credittracker.api.model.article

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** An educational article of a category: its title, description and read time. */
@JsonIgnoreProperties(ignoreUnknown = true)
class Article {
    /**
     * Any field absent from the JSON stays null. Unknown fields are ignored rather than failing
     * the read.
     */
    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("readTime")
    var readTime: String? = null

    @JsonProperty("clickAnalyticsTag")
    var clickAnalyticsTag: String? = null

    @JsonProperty("url")
    var url: String? = null
}
