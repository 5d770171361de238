/*
 * Holds a customer's postal address as five nullable strings that Jackson maps to and from JSON,
 * skipping unknown properties on read and null fields on write, while @Parcel lets Parceler carry
 * it through Android parcels.
 */
package com.velberen.credittracker.api.model.enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
class CustomerAddress {

    // Serialized Attr
    @field:JsonProperty
    var addressLine1: String? = null

    @field:JsonProperty
    var addressLine2: String? = null

    @field:JsonProperty
    var city: String? = null

    @field:JsonProperty
    var stateCode: String? = null

    @field:JsonProperty
    var postalCode: String? = null

}
