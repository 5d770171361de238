/*
 * Holds two inquiry-summary text values read from JSON by Jackson, which skips unknown properties
 * and leaves null values out when writing; @Parcel lets Parceler pass the object around, and
 * callers read it through getters only.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class InquirySummary
{
    public java.lang.String getNumberOfInquiriesDisplay()
    {
        return numberOfInquiriesDisplay;
    }

    public java.lang.String getNumberOfInquiriesDetailsContent()
    {
        return numberOfInquiriesDetailsContent;
    }

    @JsonProperty( "numberOfInquiriesDisplay" )
    private java.lang.String numberOfInquiriesDisplay;
    @JsonProperty( "numberOfInquiriesDetailsContent" )
    private java.lang.String numberOfInquiriesDetailsContent;

}
