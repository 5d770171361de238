package com.velberen.credittracker.api.model.enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/** The enrolment request: the enrollee's information. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EnrollmentMxRequest {

    /**
     * Left null, the body is an empty object, since NON_NULL drops it.
     */
    @JsonProperty
    var enrolleeInfo: EnrolleeInfo? = null
}
