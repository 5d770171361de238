/*
 * Models one answer prompt as a page component that Jackson maps from JSON by key and Parceler can
 * parcel.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/**
 * Unknown JSON keys are ignored instead of failing, and null or empty fields are left out when
 * serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
class OtpAnswerPrompt : Component() {
    /**
     * Getter and setter share the JSON key, so reading and writing use the same name.
     */
    @get:JsonProperty(value = "promptTitle")
    @set:JsonProperty(value = "promptTitle")
    var promptTitle: String? = null
        get() { return field }
        set(value) { field = value }

    @get:JsonProperty(value = "promptMessage")
    @set:JsonProperty(value = "promptMessage")
    var promptMessage: String? = null
        get() { return field }
        set(value) { field = value }

    /**
     * Boxed Long lets an absent key stay null rather than zero.
     */
    @get:JsonProperty(value = "attemptNumber")
    @set:JsonProperty(value = "attemptNumber")
    var attemptNumber: Long? = null
        get() { return field }
        set(value) { field = value }

    @get:JsonProperty(value = "questionId")
    @set:JsonProperty(value = "questionId")
    var questionId: Long? = null
        get() { return field }
        set(value) { field = value }

    @get:JsonProperty(value = "choiceId")
    @set:JsonProperty(value = "choiceId")
    var choiceId: Long? = null
        get() { return field }
        set(value) { field = value }
}
