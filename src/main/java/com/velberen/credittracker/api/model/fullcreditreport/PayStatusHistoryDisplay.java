/*
 * Jackson maps the yearlyPayStatuses JSON key onto this list and skips unknown keys; @Parcel lets
 * PayStatusHistoryDisplay$$Parcelable carry it through an Android Parcel.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayStatusHistoryDisplay {

    @JsonProperty("yearlyPayStatuses")
    private final List<YearlyPayStatus> yearlyPayStatuses = new ArrayList<>();

    public List<YearlyPayStatus> getYearlyPayStatuses() {
        return yearlyPayStatuses;
    }
}
