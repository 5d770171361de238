/*
 * Carries an enrollment identifier, a placeholder type string and error content read from JSON, on
 * top of what Component provides.
 */
package com.velberen.credittracker.api.model.page

import com.velberen.credittracker.api.model.page.group.ErrorContent
import com.fasterxml.jackson.annotation.JsonProperty

class Placeholder : Component() {
    @JsonProperty("enrollmentId")
    @JvmField
    var enrollmentId: String? = null

    /**
     * Stored as the raw JSON string, which convertType maps to a PlaceholderType through fromTitle
     * each time it is called.
     */
    @JsonProperty("placeholderType")
    @JvmField
    var placeholderType: String? = null

    @JsonProperty("errorContent")
    var errorContent: ErrorContent? = null

    /**
     * Converts [placeholderType] to a [PlaceholderType]
     */
    fun convertType(): PlaceholderType = PlaceholderType.fromTitle(placeholderType)
}
