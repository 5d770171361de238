package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/** A telephone number of the credit report's personal information, as the report displays it. */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class PhoneNumber {

    /**
     * There is no setter. Jackson and the parcel wrapper set this private field by reflection,
     * under this name.
     */
    @JsonProperty("numberDisplay")
    private String numberDisplay;

    public String getNumberDisplay() {
        return numberDisplay;
    }
}
