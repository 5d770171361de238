/*
 * Holds one garnishment entry of a full credit report as eight strings: a display value and a
 * description for each of the amount, the date satisfied, the garnishee and the plaintiff. Jackson
 * fills the private fields from the JSON keys named in the annotations and skips unknown keys. It
 * also leaves null fields out when serializing. The @Parcel mark lets Garnishment$$Parcelable copy
 * the same fields by reflection, so the class needs only its implicit no-argument constructor and
 * getters.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class Garnishment {

    @JsonProperty("amountDisplay")
    private String amountDisplay;

    @JsonProperty("amountDescriptionContent")
    private String amountDescriptionContent;

    @JsonProperty("dateSatisfiedDisplay")
    private String dateSatisfiedDisplay;

    @JsonProperty("dateSatisfiedDescriptionContent")
    private String dateSatisfiedDescriptionContent;

    @JsonProperty("garnisheeDisplay")
    private String garnisheeDisplay;

    @JsonProperty("garnisheeDescriptionContent")
    private String garnisheeDescriptionContent;

    @JsonProperty("plaintiffDisplay")
    private String plaintiffDisplay;

    @JsonProperty("plaintiffDescriptionContent")
    private String plaintiffDescriptionContent;

    /**
     * Getters return the stored strings as they are; any of them is null when the JSON lacked its
     * key.
     */
    public String getAmountDisplay() {
        return amountDisplay;
    }

    public String getAmountDescriptionContent() {
        return amountDescriptionContent;
    }

    public String getDateSatisfiedDisplay() {
        return dateSatisfiedDisplay;
    }

    public String getDateSatisfiedDescriptionContent() {
        return dateSatisfiedDescriptionContent;
    }

    public String getGarnisheeDisplay() {
        return garnisheeDisplay;
    }

    public String getGarnisheeDescriptionContent() {
        return garnisheeDescriptionContent;
    }

    public String getPlaintiffDisplay() {
        return plaintiffDisplay;
    }

    public String getPlaintiffDescriptionContent() {
        return plaintiffDescriptionContent;
    }
}
