package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A credit factor row (CreditFactorView): its title, subtitle and grade texts, the link a tap
 * opens, the analytics tags of the tap and of its showing, and the label it is announced by.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class CreditFactorComponent : Component() {
    /**
     * Title, subtitle and grade are each a Content, so each carries its own template and styling.
     */
    @JsonProperty("title")
    val title: Content? = null

    @JsonProperty("subtitle")
    val subtitle: Content? = null

    @JsonProperty("grade")
    val grade: Content? = null

    @JsonProperty("link")
    val link: String? = null

    @JsonProperty("ctaOnClickAnalyticsTag")
    val ctaOnClickAnalyticsTag: String? = null

    /**
     * presentedAnalyticsTag is sent when the row is shown. ctaOnClickAnalyticsTag is sent only on
     * a tap.
     */
    @JsonProperty("presentedAnalyticsTag")
    val presentedAnalyticsTag: String? = null

    @JsonProperty("accessibilityLabel")
    val accessibilityLabel: String? = null
}
