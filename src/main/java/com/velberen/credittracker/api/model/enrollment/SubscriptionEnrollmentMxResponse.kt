/*
 * Jackson-mapped response carrying a list of page components, ignoring unknown JSON fields on read
 * and omitting null fields on write.
 */
package com.velberen.credittracker.api.model.enrollment

import com.velberen.credittracker.api.model.page.Component
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SubscriptionEnrollmentMxResponse {

    /**
     * The list and each entry may be null, so readers must check both.
     */
    @field:JsonProperty("components")
    var components: List<Component?>? = null
}
