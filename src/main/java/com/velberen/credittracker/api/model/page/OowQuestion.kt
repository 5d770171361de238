/*
 * Question with display text, numeric id and answers, mapped from JSON by Jackson, which skips
 * unknown keys and omits empty values, and made parcelable by Parceler.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
class OowQuestion {


    @JsonProperty("answers")
    var answers: List<OowAnswer>? = null
        private set


    @JsonProperty("displayText")
    var displayText: String? = null


    @JsonProperty("id")
    var id: Long? = null
}
