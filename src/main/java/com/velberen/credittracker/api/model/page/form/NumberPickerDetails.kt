/*
 * Holds two labels and two values for a number picker, each an optional string, readable by both
 * kotlinx.serialization and Jackson; Jackson skips unknown JSON keys and omits null fields when
 * writing.
 */
package com.velberen.credittracker.api.model.page.form

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NumberPickerDetails(
    @JsonProperty("initialLabel") val initialLabel: String? = null,
    @JsonProperty("projectedLabel") val projectedLabel: String? = null,
    @JsonProperty("initialValue") val initialValue: String? = null,
    @JsonProperty("projectedValue") val projectedValue: String? = null
) {

    /**
     * Folds the four fields in declaration order with multiplier 31, a null field adding 0, so an
     * all-null instance hashes to 0.
     */
    override fun hashCode(): Int = (((((initialLabel?.hashCode() ?: 0) * 31) + (projectedLabel?.hashCode() ?: 0))
            * 31 + (initialValue?.hashCode() ?: 0)) * 31 + (projectedValue?.hashCode() ?: 0))

    /**
     * Equal only when the other object is this type and all four fields match, with two nulls
     * counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumberPickerDetails) return false
        if (initialLabel != other.initialLabel) return false
        if (projectedLabel != other.projectedLabel) return false
        if (initialValue != other.initialValue) return false
        if (projectedValue != other.projectedValue) return false

        return true
    }
}
