/*
 * Holds an accordion page component read from JSON with Jackson and passed between Android
 * components through Parceler; unknown keys are skipped, and every field stays null when its key
 * is absent.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonProperty

@org.parceler.Parcel
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_EMPTY)
class Accordion: Component() {

    @JsonProperty("gravityAccordionConfig")
    var gravityAccordionConfig: GravityAccordionConfig? = null


    @JsonProperty("collapseIconUrl")
    var collapseIconUrl: String? = null


    @JsonProperty("expandIconUrl")
    var expandIconUrl: String? = null


    /**
     * Collapse and expand tags are separate fields, so each direction can carry its own value.
     */
    @JsonProperty("ctaOnClickAnalyticsTagCollapse")
    var ctaOnClickAnalyticsTagCollapse: String? = null


    @JsonProperty("ctaOnClickAnalyticsTagExpand")
    var ctaOnClickAnalyticsTagExpand: String? = null
}
