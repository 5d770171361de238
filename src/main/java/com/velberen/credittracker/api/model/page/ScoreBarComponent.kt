/*
 * Holds one score bar component as a Jackson-mapped bean. When JSON is read into it, unknown
 * properties are ignored and each listed property fills the field of the same name. When it is
 * written out, null fields, empty strings and empty lists are left out. Every field is a mutable,
 * nullable var, so an instance built with the no-argument constructor can be filled field by
 * field.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class ScoreBarComponent : Component() {

    /**
     * The score and its bounds are kept as strings, so nothing here checks that they are numeric
     * or ordered.
     */
    @JsonProperty(value = "creditScore")
    var creditScore: String? = null

    @JsonProperty(value = "titleLabel")
    var titleLabel: Content? = null

    @JsonProperty(value = "dateUpdated")
    var dateUpdated: Content? = null

    @JsonProperty(value = "dateUpdatedLabel")
    var dateUpdatedLabel: Content? = null

    /**
     * An empty list is dropped from the output just like null.
     */
    @JsonProperty(value = "scoreBarGradientColors")
    var scoreBarGradientColors: List<String>? = null

    @JsonProperty(value = "creditScoreLabel")
    var creditScoreLabel: Content? = null

    @JsonProperty(value = "minimumScoreLabel")
    var minimumScoreLabel: Content? = null

    @JsonProperty(value = "maximumScoreLabel")
    var maximumScoreLabel: Content? = null

    @JsonProperty(value = "scoreGradeLabel")
    var scoreGradeLabel: Content? = null

    @JsonProperty(value = "link")
    var link: String? = null

    @JsonProperty(value = "minimumScore")
    var minimumScore: String? = null

    @JsonProperty(value = "maximumScore")
    var maximumScore: String? = null

    @JsonProperty(value = "infoIconImageUrl")
    var infoIconImageUrl: String? = null

    @JsonProperty(value = "infoIconBase64")
    var infoIconBase64: String? = null

    @JsonProperty(value = "presentedAnalyticsTag")
    var presentedAnalyticsTag: String? = null

    @JsonProperty(value = "ctaAnalyticsTag")
    var ctaAnalyticsTag: String? = null

    /**
     * Starts as false when the property is absent from the input, but an explicit JSON null still
     * sets it to null.
     */
    @JsonProperty(value = "englishOnly")
    var englishOnly: Boolean? = false

    @JsonProperty(value = "updatedOnLabel")
    var updatedOnLabel: Content? = null

    @JsonProperty(value = "accessibilityLabel")
    var accessibilityLabel: String? = null

    @JsonProperty(value = "accessibilityHint")
    var accessibilityHint: String? = null
}
