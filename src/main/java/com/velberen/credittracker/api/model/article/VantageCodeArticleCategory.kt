/*
 * Maps a JSON object that groups articles under a category name with a list of integer codes, and
 * ignores unknown properties when reading.
 */
package com.velberen.credittracker.api.model.article

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves null or empty lists and strings out of the written JSON, so unset fields never
 * appear.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class VantageCodeArticleCategory(

    @JsonProperty("articles")
    var articles: List<Article>? = null,

    @JsonProperty("category")
    var category: String? = null,

    @JsonProperty("codes")
    var codes: List<Int>? = null
){
}
