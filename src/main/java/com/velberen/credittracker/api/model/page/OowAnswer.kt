/*
 * Holds one answer option, a display text and numeric id, that Jackson maps to and from JSON and
 * Parceler can wrap as a Parcelable.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class OowAnswer {
    /**
     * Under NON_EMPTY, a null or empty displayText and a null id are left out of serialized JSON,
     * while unknown incoming fields are ignored.
     */
    @JsonProperty("displayText")
    var displayText: String? = null
    @JsonProperty("id")
    var id: Long? = null
}
