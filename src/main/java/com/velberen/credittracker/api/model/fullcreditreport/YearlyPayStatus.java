/*
 * Holds a year number, its display text and a list of monthly entries. Jackson fills it from JSON
 * by property name and skips unknown properties, and @Parcel marks it for Parceler.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel

public class YearlyPayStatus {
    @JsonProperty(value ="year")
    private int year;

    @JsonProperty(value ="yearDisplay")
    private String yearDisplay;

    @JsonProperty(value ="monthlyPayStatus")
    private final List<MonthlyPayStatus> monthlyPayStatus = new ArrayList<>();


    /**
     * Returns the live list rather than a copy, so changes made by callers alter this object.
     */
    public List<MonthlyPayStatus> getMonthlyPayStatus() {

        return monthlyPayStatus;
    }

    public int getYear() {

        return  year;
    }

    public String getYearDisplay() {
        return yearDisplay;
    }
}
