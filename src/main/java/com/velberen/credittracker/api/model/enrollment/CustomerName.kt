package com.velberen.credittracker.api.model.enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/**
 * Model object representing customer names
 *
 * @param firstName - first name of the customer
 * @param middleName - middle name of the customer
 * @param lastName - lastname of the customer
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
class CustomerName {

    @JsonProperty
    var firstName: String? = null

    @JsonProperty
    var middleName: String? = null

    @JsonProperty
    var lastName: String? = null

}
