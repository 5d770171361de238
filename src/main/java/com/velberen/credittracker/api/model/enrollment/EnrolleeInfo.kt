package com.velberen.credittracker.api.model.enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/** The person enrolling: name, address, encrypted SSN, birth date, contact and language. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EnrolleeInfo {

    /**
     * NON_NULL leaves unset properties out of the request body, so only the filled ones are sent.
     */
    @JsonProperty
    var customerName: CustomerName? = null

    @JsonProperty
    var customerAddress: CustomerAddress? = null

    /**
     * Holds the SSN as already encrypted; this class does no encryption.
     */
    @JsonProperty
    var encryptedSsn: String? = null

    @JsonProperty
    var dateOfBirth: String? = null

    @JsonProperty
    var phoneNumber: String? = null

    @JsonProperty
    var emailAddress: String? = null

    @JsonProperty
    var languageCode: String? = null
}
