/*
 * Models a feedback prompt component read from JSON: a title, close and send buttons with text,
 * accessibility labels and analytics tags, and a list of options. Jackson skips unknown keys and
 * omits null or empty values on output.
 */
package com.velberen.credittracker.api.model.page

import com.velberen.credittracker.shared.ui.view.FeedbackOption
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class FeedbackPills : Component() {

    @JsonProperty("id")
    var id: String? = null

    /**
     * Bound to the JSON key "title", not "titleText", so renaming this property leaves the wire
     * format unchanged.
     */
    @JsonProperty("title")
    var titleText: String? = null

    @JsonProperty("titleAccessibilityLabel")
    var titleTextAccessibilityLabel: String? = null

    @JsonProperty("closeButtonTitle")
    var closeButtonTitle: String? = null

    @JsonProperty("closeButtonAccessibilityLabel")
    var closeButtonAccessibilityLabel: String? = null

    @JsonProperty("closeButtonAnalyticsTag")
    var closeButtonAnalyticsTag: String? = null

    @JsonProperty("sendButtonTitle")
    var sendButtonTitle: String? = null

    @JsonProperty("sendButtonAccessibilityLabel")
    var sendButtonAccessibilityLabel: String? = null

    @JsonProperty("sendButtonAnalyticsTag")
    var sendButtonAnalyticsTag: String? = null

    /**
     * A null or empty list is left out when serialized, because of NON_EMPTY.
     */
    @JsonProperty("options")
    var options: List<FeedbackOption>? = null
}
