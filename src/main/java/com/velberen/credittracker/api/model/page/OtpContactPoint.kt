/*
 * Holds a contact point's display text and numeric contact identifier, mapped to and from JSON by
 * Jackson and marked for Parceler.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/**
 * Null and empty values are left out when serialized, and unknown JSON properties are skipped when
 * read.
 */
@Parcel
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class OtpContactPoint {
    @JsonProperty("display")
    var display: String? = null

    /**
     * The contact identifier
     */
    @JsonProperty("contactId")
    var contactId: Long? = null
}
