/*
 * Holds an account's age as nullable years and months, filled from JSON by Jackson and passed
 * between Android components through its Parcelable wrapper.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class AccountAgeDisplay {

    /**
     * No setters exist, so Jackson and the wrapper set these fields directly.
     */
    @JsonProperty("years")
    private Integer years;

    @JsonProperty("months")
    private Integer months;

    /**
     * 
     * @return
     *     The years
     */
    public Integer getYears() {
        return years;
    }

    /**
     * 
     * @return
     *     The months
     */
    public Integer getMonths() {
        return months;
    }

}
