/*
 * Holds an address as four nullable strings, mapped to JSON keys by Jackson and parcelled between
 * Android components by Address$$Parcelable.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

/**
 * Null fields are left out when writing JSON, unknown keys are ignored when reading, and output
 * keys follow the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"line1", "city", "state", "postalCode"})
@Parcel
public class Address
{

    @JsonProperty("line1")
    private String line1;

    @JsonProperty("city")
    private String city;

    @JsonProperty("state")
    private String state;

    @JsonProperty("postalCode")
    private String postalCode;

    @JsonProperty("line1")
    public String getLine1() { return line1; }

    @JsonProperty("line1")
    public void setLine1(String value) { this.line1 = value; }

    @JsonProperty("city")
    public String getCity() { return city; }

    @JsonProperty("city")
    public void setCity(String value) { this.city = value; }

    @JsonProperty("state")
    public String getState() { return state; }

    @JsonProperty("state")
    public void setState(String value) { this.state = value; }

    @JsonProperty("postalCode")
    public String getPostalCode() { return postalCode; }

    @JsonProperty("postalCode")
    public void setPostalCode(String value) { this.postalCode = value; }

    // True only when all four fields are null; an empty string still counts as present.
    public boolean isEmpty() { return line1 == null && city == null && state == null && postalCode == null; }

    public boolean isNotEmpty() { return !isEmpty(); }
}
