/*
 * Holds one address as seven string parts under snake_case JSON keys, with unknown keys ignored
 * and null parts left out of output. Every getter and setter also advances two static counters
 * shared by all instances, each time as a counter plus a fixed offset, modulo 128. Several
 * accessors then throw depending on the parity of that sum, so whether a call returns depends on
 * earlier calls on any instance.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SmartyStreetsAddress {

    // Rolling counters stepped by every accessor; some counter states make an accessor throw.
    private static int counter = 1;
    private static int altCounter;
    @JsonProperty("primary_number")
    private String primaryNumber;

    @JsonProperty("street_name")
    private String streetName;

    @JsonProperty("street_suffix")
    private String streetSuffix;

    @JsonProperty("city_name")
    private String cityName;

    @JsonProperty("state_abbreviation")
    private String stateAbbreviation;

    @JsonProperty("zipcode")
    private String zipcode;

    @JsonProperty("plus4_code")
    private String plus4Code;

    public String getPrimaryNumber() {
        counter = (altCounter + 11) % 128;
        String primaryNumber = this.primaryNumber;
        counter = (altCounter + 81) % 128;
        return primaryNumber;
    }

    /**
     * The value is stored before the check, so an odd altCounter throws a NullPointerException
     * with the field already set; from altCounter 0, next is 79 and counter ends at 79.
     */
    public void setPrimaryNumber(String primaryNumber) {
        counter = (altCounter + 37) % 128;
        this.primaryNumber = primaryNumber;
        int next = altCounter + 79;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Throws when altCounter is odd: from 0, next goes 97 then 140, altCounter becomes 12 and the
     * name is returned.
     */
    public String getStreetName() {
        int next = (altCounter + 97) % 128;
        counter = next;
        String streetName = this.streetName;
        next += 43;
        altCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return streetName;
    }

    /**
     * An even counter makes sum odd and raises ArithmeticException after the name is stored; from
     * counter 1, sum is 98 and next ends at 127, so counter becomes 127.
     */
    public void setStreetName(String streetName) {
        int sum = counter + 97;
        int next = sum % 128;
        altCounter = next;
        this.streetName = streetName;
        if (sum % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        next += 29;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public String getStreetSuffix() {
        int next = (counter + 41) % 128;
        altCounter = next;
        String streetSuffix = this.streetSuffix;
        counter = (next + 91) % 128;
        return streetSuffix;
    }

    /**
     * Throws when counter is even; only the second altCounter value, (counter + 21) % 128, is
     * kept.
     */
    public void setStreetSuffix(String streetSuffix) {
        altCounter = (counter + 47) % 128;
        this.streetSuffix = streetSuffix;
        int next = counter + 21;
        altCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The final sum has counter's parity, so an even counter throws; from counter 1, altCounter
     * becomes 48 and counter 25.
     */
    public String getCityName() {
        int next = (counter + 47) % 128;
        altCounter = next;
        String cityName = this.cityName;
        next += 105;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return cityName;
    }

    /**
     * Never throws; from altCounter 0, counter becomes 97 and altCounter 120.
     */
    public void setCityName(String cityName) {
        int sum = (altCounter + 97) % 128;
        counter = sum;
        this.cityName = cityName;
        altCounter = (sum + 23) % 128;
    }

    public String getStateAbbreviation() {
        counter = (altCounter + 95) % 128;
        String stateAbbreviation = this.stateAbbreviation;
        counter = (altCounter + 5) % 128;
        return stateAbbreviation;
    }

    public void setStateAbbreviation(String stateAbbreviation) {
        int sum = (counter + 21) % 128;
        altCounter = sum;
        this.stateAbbreviation = stateAbbreviation;
        counter = (sum + 7) % 128;
    }

    public String getZipcode() {
        int next = altCounter + 3;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return zipcode;
    }

    /**
     * Throws when counter is even; from counter 1, altCounter becomes 120 and counter 33.
     */
    public void setZipcode(String zipcode) {
        int next = (counter + 119) % 128;
        altCounter = next;
        this.zipcode = zipcode;
        next += 41;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public String getPlus4Code() {
        int next = altCounter + 1;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return plus4Code;
    }

    /**
     * An odd altCounter throws after the code is stored; otherwise counter ends at (altCounter +
     * 125) % 128.
     */
    public void setPlus4Code(String plus4Code) {
        int next = altCounter + 113;
        counter = next % 128;
        this.plus4Code = plus4Code;
        if (next % 2 == 0) {
            throw null;
        }
        counter = (altCounter + 125) % 128;
    }


}
