/*
 * Carries a question id and an answer choice id; Jackson maps it to and from JSON, and Parceler
 * makes it parcelable.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/**
 * Unknown JSON fields are ignored when reading, and a null id is left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
class OtpContactPointSubmission {
    @JsonProperty("answerChoiceId")
    var answerChoiceId: Long? = null


    @JsonProperty("questionId")
    var questionId: Long? = null
}
