package com.velberen.credittracker.api.model.enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/** The account to create before enrolment: encoded user name and password, e-mail and phone number. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PreCustomerEnrollmentRequest {

    /**
     * NON_NULL drops unset values from the body. Any encoding of the username and password is done
     * before they are set here.
     */
    @JsonProperty
    var username: String? = null

    @JsonProperty
    var password: String? = null

    @JsonProperty
    var emailAddress: String? = null

    @JsonProperty
    var customerPhoneNumber: CustomerPhoneNumber? = null
}
